/*
 * Connects ScheduleEditFragment's bound fields and add-button click to the inflated view, and
 * undoes both on unbind. The constructor looks up each required view by id and writes it into the
 * fragment's package-visible fields. It then wires the add button through a debouncing listener
 * that calls addButtonPressed. unbind clears target first, so a second call throws, and then nulls
 * the fields and removes the click listener.
 */
package com.ralravo.dss.amc.app.fragments.settings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class ScheduleEditFragment_ViewBinding implements Unbinder
{
	private ScheduleEditFragment target;

	private View addButton;

	public ScheduleEditFragment_ViewBinding(ScheduleEditFragment target, View view)
	{
		this.target = target;

		target.layoutDisconnected = Utils.findRequiredViewAsType(view, R.id.layoutDisconnected, "field 'layoutDisconnected'", LinearLayout.class);
		target.layoutNoMowingTimeAdded = Utils.findRequiredViewAsType(view, R.id.layoutNoMowingTimeAdded, "field 'layoutNoMowingTimeAdded'", LinearLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

		view = Utils.findRequiredView(view, R.id.addButton, "method 'addButtonPressed'");
		addButton = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.addButtonPressed();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind()
	{
		ScheduleEditFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.layoutDisconnected = null;
		target.layoutNoMowingTimeAdded = null;
		target.recyclerView = null;

		addButton.setOnClickListener(null);
		addButton = null;
	}
}
