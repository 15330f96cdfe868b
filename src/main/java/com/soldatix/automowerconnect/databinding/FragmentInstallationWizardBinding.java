/*
 * Binds a FrameLayout-rooted installation wizard screen to a continue button and five step
 * entries. Each step entry is wrapped in its own ItemInstallationWizardMenuBinding. bind finds
 * each step's view inside the root and passes it to that class's bind, so the nested bindings
 * refer to views in this binding's tree. Lookups run from the button through step_1 to step_5 and
 * stop at the first missing id, which is then reported in the thrown exception.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class FragmentInstallationWizardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button continueButton;

  /**
   * Holds the nested binding built from the step_1 view; step2 through step5 follow the same
   * pattern for step_2 to step_5.
   */
  @NonNull
  public final ItemInstallationWizardMenuBinding step1;

  @NonNull
  public final ItemInstallationWizardMenuBinding step2;

  @NonNull
  public final ItemInstallationWizardMenuBinding step3;

  @NonNull
  public final ItemInstallationWizardMenuBinding step4;

  @NonNull
  public final ItemInstallationWizardMenuBinding step5;

  /**
   * Private; bind supplies the button and five nested bindings only after every step view was
   * found.
   */
  private FragmentInstallationWizardBinding(@NonNull FrameLayout rootView,
      @NonNull Button continueButton, @NonNull ItemInstallationWizardMenuBinding step1,
      @NonNull ItemInstallationWizardMenuBinding step2,
      @NonNull ItemInstallationWizardMenuBinding step3,
      @NonNull ItemInstallationWizardMenuBinding step4,
      @NonNull ItemInstallationWizardMenuBinding step5) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.step5 = step5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstallationWizardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment; the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallationWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off during inflation; the parent only shapes layout params, and addView
    // below attaches when requested.
    View root = inflater.inflate(R.layout.fragment_installation_wizard, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallationWizardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.continue_button;
      Button continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.step_1;
      // The step is fetched as a plain View and handed to ItemInstallationWizardMenuBinding.bind
      // below, so no cast is made here.
      View step1 = rootView.findViewById(id);
      if (step1 == null) {
        break missingId;
      }
      // The nested bind runs before the next step is searched, so it has already been called on
      // step_1 even if step_2 later turns out to be missing. Any exception it throws is not caught
      // here and leaves this method directly, bypassing the missing-view path.
      ItemInstallationWizardMenuBinding binding_step1 = ItemInstallationWizardMenuBinding.bind(step1);

      id = R.id.step_2;
      View step2 = rootView.findViewById(id);
      if (step2 == null) {
        break missingId;
      }
      // Same sequence as step_1: the view must exist before the nested bind is called on it.
      ItemInstallationWizardMenuBinding binding_step2 = ItemInstallationWizardMenuBinding.bind(step2);

      id = R.id.step_3;
      View step3 = rootView.findViewById(id);
      if (step3 == null) {
        break missingId;
      }
      ItemInstallationWizardMenuBinding binding_step3 = ItemInstallationWizardMenuBinding.bind(step3);

      id = R.id.step_4;
      View step4 = rootView.findViewById(id);
      if (step4 == null) {
        break missingId;
      }
      ItemInstallationWizardMenuBinding binding_step4 = ItemInstallationWizardMenuBinding.bind(step4);

      id = R.id.step_5;
      View step5 = rootView.findViewById(id);
      if (step5 == null) {
        break missingId;
      }
      // This is the last step; when this line is reached, all five nested bindings exist.
      ItemInstallationWizardMenuBinding binding_step5 = ItemInstallationWizardMenuBinding.bind(step5);

      // Fields step1 to step5 receive the bindings in id order step_1 to step_5; the root must be
      // a FrameLayout for the cast.
      return new FragmentInstallationWizardBinding((FrameLayout) rootView, continueButton,
          binding_step1, binding_step2, binding_step3, binding_step4, binding_step5);
    }
    // id still holds the id of the button or step view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
