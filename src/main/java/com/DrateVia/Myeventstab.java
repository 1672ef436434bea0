/*
 * A tab fragment that inflates the my_events layout and starts BirthdayAcitivity when the birthday
 * image is tapped. Nothing else is wired up in the view it returns.
 */
package com.DrateVia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.DrateVia.Birthday.BirthdayAcitivity;
import com.peldavel.R;

public class Myeventstab extends Fragment {
    ImageView Birthday1;

    Activity context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.my_events, container, false);


        Birthday1 = (ImageView) rootView.findViewById(R.id.img_birthday);

        Birthday1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries no extras, so the birthday screen receives nothing from this
                // tab.
                Intent intent = new Intent(getContext(),BirthdayAcitivity.class);
                startActivity(intent);
            }
        });


        return rootView;
    }

}
