/*
 * Connects a BridegroomDetail to its menu image: bind finds the view by id, stores it in the
 * target's field and sends its clicks to the target's menu method.
 */
package com.telsanor;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldavel.R;

public class BridegroomDetail$$ViewBinder<T extends BridegroomDetail> implements ButterKnife.ViewBinder<T>
{
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // Fails with an error naming the field when the layout has no view with this id.
        view = finder.findRequiredView(source, R.id.img_menu, "field 'menu'");
        target.menu = finder.castView(view, R.id.img_menu, "field 'menu'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View p0)
            {
                target.menu();
            }
        });
    }

    @Override public void unbind(T target)
    {
        target.menu = null;
    }
}
