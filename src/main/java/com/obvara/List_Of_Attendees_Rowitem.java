package com.obvara;

/**
 * One row of the list of attendees: the attendee's name and relation (may be null or empty).
 */
public class List_Of_Attendees_Rowitem {

    private String name;
    private String relation;

    public List_Of_Attendees_Rowitem(String name, String relation) {
        this.name = name;
        this.relation = relation;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }
}
