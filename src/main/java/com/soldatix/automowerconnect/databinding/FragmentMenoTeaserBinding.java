/*
 * Binds the views of the fragment_meno_teaser layout, a ViewPager with its indicator plus buttons,
 * a card and a close image, to typed fields, and exposes the included header as a nested binding
 * rather than as a view. Both inflate methods delegate to bind, which looks up each id in order,
 * binds the header as soon as its view is found, and constructs the object only when every lookup
 * has passed.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.soldatix.automowerconnect.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * All fields are set once in the private constructor, and bind is the only caller of that
 * constructor.
 */
public final class FragmentMenoTeaserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReadMore;

  @NonNull
  public final Button btnRemindLater;

  @NonNull
  public final CardView cardView;

  /**
   * Holds the nested binding object made from the header view; the header view itself is not
   * stored as a separate field.
   */
  @NonNull
  public final FragmentTitleTeaserHeaderBinding contentMenoHeader;

  @NonNull
  public final ImageView imgTeaserClose;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ViewPager viewpagerMeno;

  private FragmentMenoTeaserBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnReadMore, @NonNull Button btnRemindLater, @NonNull CardView cardView,
      @NonNull FragmentTitleTeaserHeaderBinding contentMenoHeader,
      @NonNull ImageView imgTeaserClose, @NonNull CirclePageIndicator indicator,
      @NonNull ViewPager viewpagerMeno) {
    this.rootView = rootView;
    this.btnReadMore = btnReadMore;
    this.btnRemindLater = btnRemindLater;
    this.cardView = cardView;
    this.contentMenoHeader = contentMenoHeader;
    this.imgTeaserClose = imgTeaserClose;
    this.indicator = indicator;
    this.viewpagerMeno = viewpagerMeno;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenoTeaserBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent convenience form; the inflated view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenoTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent then calls addView on parent, which must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.fragment_meno_teaser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenoTeaserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is reassigned before each lookup, so a break leaves it at the view that was not found,
    // for example R.id.card_view when both buttons exist but the card does not.
    missingId: {
      id = R.id.btn_read_more;
      Button btnReadMore = rootView.findViewById(id);
      if (btnReadMore == null) {
        break missingId;
      }

      id = R.id.btn_remind_later;
      Button btnRemindLater = rootView.findViewById(id);
      if (btnRemindLater == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.content_meno_header;
      // Fetched as a plain View because it is only handed on to the header binding's bind and is
      // not kept itself.
      View contentMenoHeader = rootView.findViewById(id);
      if (contentMenoHeader == null) {
        break missingId;
      }
      // Runs before img_teaser_close, indicator and viewpager_meno are checked, so this call has
      // already happened even if a later lookup then fails and throws.
      FragmentTitleTeaserHeaderBinding binding_contentMenoHeader = FragmentTitleTeaserHeaderBinding.bind(contentMenoHeader);

      id = R.id.img_teaser_close;
      ImageView imgTeaserClose = rootView.findViewById(id);
      if (imgTeaserClose == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewpager_meno;
      ViewPager viewpagerMeno = rootView.findViewById(id);
      if (viewpagerMeno == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentMenoTeaserBinding((RelativeLayout) rootView, btnReadMore, btnRemindLater,
          cardView, binding_contentMenoHeader, imgTeaserClose, indicator, viewpagerMeno);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
