/*
 * Connects InstructionsForP25XHostFragment to its inflated layout. The constructor finds each
 * required view by id, stores it in the fragment's fields, and routes the skip, next and previous
 * clicks and the pager's page selection to the fragment's handler methods. The view7f fields keep
 * the views that received listeners, so unbind can detach exactly those listeners and then clear
 * every field. unbind may run only once per binding.
 */
package com.ralravo.dss.amc.app.fragments.pairing;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class InstructionsForP25XHostFragment_ViewBinding implements Unbinder {

    private InstructionsForP25XHostFragment target;

    private View view7f09045b;
    private View view7f09009c;
    private View view7f09009d;
    private View view7f0901fc;

    @UiThread
    public InstructionsForP25XHostFragment_ViewBinding(final InstructionsForP25XHostFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error quoting this description if the layout lacks the
        // id, so a missing view shows up when binding instead of later.
        view = Utils.findRequiredView(source, R.id.txtskipInstructions, "field 'skipButton' and method 'skipButtonPressed'");
        target.skipButton = Utils.castView(view, R.id.txtskipInstructions, "field 'skipButton'", TextView.class);
        view7f09045b = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // double tap does not call skipButtonPressed twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.skipButtonPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonP25XInstructionsNext, "field 'nextButton' and method 'nextButtonPressed'");
        target.nextButton = Utils.castView(view, R.id.buttonP25XInstructionsNext, "field 'nextButton'", Button.class);
        view7f09009c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextButtonPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonP25XInstructionsPrevious, "field 'previousButton' and method 'previousButtonPressed'");
        target.previousButton = Utils.castView(view, R.id.buttonP25XInstructionsPrevious, "field 'previousButton'", Button.class);
        view7f09009d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.previousButtonPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.instructionsPager, "field 'viewPager' and method 'pageSelected'");
        target.viewPager = Utils.castView(view, R.id.instructionsPager, "field 'viewPager'", ViewPager.class);
        view7f0901fc = view;
        // Only page selection is forwarded, to pageSelected; the scroll progress and scroll state
        // callbacks are left empty.
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int p0) {
                target.pageSelected(p0);
            }
            @Override
            public void onPageScrollStateChanged(int p0) {
            }
            @Override
            public void onPageScrolled(int p0, float p1, int p2) {
            }
        };
        ((ViewPager)view).addOnPageChangeListener(pageChangeListener);
        // The host layout has no listener, so it is not kept for unbind and is only cleared from
        // the fragment.
        target.hostLayout = Utils.findRequiredViewAsType(source, R.id.pairingInstructionsP25XHostLayout, "field 'hostLayout'", ConstraintLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        InstructionsForP25XHostFragment target = this.target;
        // target is cleared on the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.skipButton = null;
        target.nextButton = null;
        target.previousButton = null;
        target.viewPager = null;
        target.hostLayout = null;

        // Listeners are removed from the stored views so those views no longer call into the
        // fragment after unbind.
        view7f09045b.setOnClickListener(null);
        view7f09045b = null;
        view7f09009c.setOnClickListener(null);
        view7f09009c = null;
        view7f09009d.setOnClickListener(null);
        view7f09009d = null;
        ((ViewPager)view7f0901fc).removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = null;
        view7f0901fc = null;

    }

    /**
     * Held in a field so that unbind removes the same listener instance the constructor added to
     * the pager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
}
