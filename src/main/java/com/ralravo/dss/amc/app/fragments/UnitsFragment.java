/*
 * Lets the user choose metric or imperial units and shows a check mark next to the active one.
 * ButterKnife binds the views and the two click handlers in onCreateView, and onDestroyView
 * releases them. A tap sets the unit on the user held by Data, stores that user through
 * UserRepository, and redraws the check marks from Data.getUnit.
 */
package com.ralravo.dss.amc.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.repositories.UserRepository;
import com.ralravo.dss.amc.domain.model.app.UnitHandler;

public class UnitsFragment extends BaseFragment {
    public static UnitsFragment newInstance() {

        UnitsFragment fragment = new UnitsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Bound by ButterKnife and set to null on unbind, so setCheckMarks may only run while the view
     * exists.
     */
    @BindView(R.id.imageViewMetricCheck)
    ImageView imageViewMetricCheck;

    @BindView(R.id.imageViewImperialCheck)
    ImageView imageViewImperialCheck;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_units, container, false);

        // Binding must come before setCheckMarks, which reads the bound image views.
        unbinder = ButterKnife.bind(this, view);

        setCheckMarks();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard makes a second onDestroyView harmless, since unbind itself throws when called
        // twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Both marks are hidden first so that exactly one is visible afterwards; any unit other than
     * metric shows the imperial mark.
     */
    protected void setCheckMarks() {
        imageViewMetricCheck.setVisibility(View.INVISIBLE);
        imageViewImperialCheck.setVisibility(View.INVISIBLE);

        if (Data.getInstance().getUnit() == UnitHandler.Unit.metric) {
            imageViewMetricCheck.setVisibility(View.VISIBLE);
        } else {
            imageViewImperialCheck.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected String getTitle() {
        return getString(R.string.account_change_units_title);
    }

    @OnClick(R.id.layoutMetric)
    protected void layoutMetricClicked() {
        // setCheckMarks then reads the unit back through Data.getUnit, not from this call.
        Data.getInstance().getUser().setUnit(UnitHandler.Unit.metric);
        saveCurrentUser();
        setCheckMarks();
    }

    @OnClick(R.id.layoutImperial)
    protected void layoutImperialClicked() {
        Data.getInstance().getUser().setUnit(UnitHandler.Unit.imperial);
        saveCurrentUser();
        setCheckMarks();
    }

    private void saveCurrentUser() {
        // A new repository is built from the fragment's context on each save.
        UserRepository userRepository = new UserRepository(getContext());
        userRepository.storeUser(Data.getInstance().getUser());
    }
}
