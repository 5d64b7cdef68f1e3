/*
 * Looks up the home screen's views in the given root view, assigns them to the fragment's fields,
 * and sends taps on ten views to the fragment's single onViewClicked2 handler. The constructor
 * does every lookup at once, so it fails if any required id is absent from the layout. unbind
 * reverses the work by nulling the fragment's fields and detaching each click listener. The ten
 * private View fields keep the clickable views only so unbind can still reach them. The
 * constructor must run first, and unbind may be called only once.
 */
package com.renlerix.workerutils.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.workerutils.R;
import com.xiaosu.view.text.VerticalRollingTextView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value means the bindings were already
   * released.
   */
  private HomeFragment target;

  /**
   * Each of these fields holds one clickable view so unbind can remove its listener; only the
   * address view is also exposed as a fragment field.
   */
  private View view7f090050;

  private View view7f090366;

  private View view7f090355;

  private View view7f0901ef;

  private View view7f090367;

  private View view7f090347;

  private View view7f090372;

  private View view7f09034f;

  private View view7f090350;

  private View view7f090346;

  /**
   * Every lookup uses the required variant, which throws with the quoted description in its
   * message when the id is missing. All ten listeners call the same handler, so onViewClicked2 has
   * to tell sources apart from the view it receives.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The address view has two roles: it is cast to TextView for target.address, and the same
    // instance gets a click listener.
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onViewClicked2'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
    view7f090050 = view;
    // ButterKnife's debouncing listener ignores a tap that arrives before clicks are re-enabled on
    // the main thread, so a rapid double tap reaches the handler once, even across two of these
    // views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // These ten views are only assigned and get no listeners, so unbind just nulls them.
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.bannerHome2 = Utils.findRequiredViewAsType(source, R.id.banner_home2, "field 'bannerHome2'", Banner.class);
    target.workerRv = Utils.findRequiredViewAsType(source, R.id.workerRv, "field 'workerRv'", RecyclerView.class);
    target.articleRv = Utils.findRequiredViewAsType(source, R.id.articleRv, "field 'articleRv'", RecyclerView.class);
    target.bulletin = Utils.findRequiredViewAsType(source, R.id.bulletin, "field 'bulletin'", TextView.class);
    target.nearRv = Utils.findRequiredViewAsType(source, R.id.nearRv, "field 'nearRv'", RecyclerView.class);
    target.tvNearCount = Utils.findRequiredViewAsType(source, R.id.tv_near_count, "field 'tvNearCount'", TextView.class);
    target.homeTypeRv = Utils.findRequiredViewAsType(source, R.id.homeTypeRv, "field 'homeTypeRv'", RecyclerView.class);
    target.verticalRollingView = Utils.findRequiredViewAsType(source, R.id.verticalRollingView, "field 'verticalRollingView'", VerticalRollingTextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    // From here on each view is bound for clicks only: the found instance is kept in a private
    // field and never assigned on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked2'");
    view7f090366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked2'");
    view7f090355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nearLl, "method 'onViewClicked2'");
    view7f0901ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shzs, "method 'onViewClicked2'");
    view7f090367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gjrz, "method 'onViewClicked2'");
    view7f090347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zppx, "method 'onViewClicked2'");
    view7f090372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jgdt, "method 'onViewClicked2'");
    view7f09034f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jxsc, "method 'onViewClicked2'");
    view7f090350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_found_more, "method 'onViewClicked2'");
    view7f090346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The fields are nulled first and the listeners detached after. A second call throws because
    // target is already null. Removing the listeners breaks the path from each view through its
    // anonymous listener back to the fragment, so a view that lives longer does not hold the
    // fragment.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
    target.bannerHome = null;
    target.bannerHome2 = null;
    target.workerRv = null;
    target.articleRv = null;
    target.bulletin = null;
    target.nearRv = null;
    target.tvNearCount = null;
    target.homeTypeRv = null;
    target.verticalRollingView = null;
    target.refresh = null;

    // Each listener is set to null before its reference is dropped, since the field is the only
    // way left to reach that view.
    view7f090050.setOnClickListener(null);
    view7f090050 = null;
    view7f090366.setOnClickListener(null);
    view7f090366 = null;
    view7f090355.setOnClickListener(null);
    view7f090355 = null;
    view7f0901ef.setOnClickListener(null);
    view7f0901ef = null;
    view7f090367.setOnClickListener(null);
    view7f090367 = null;
    view7f090347.setOnClickListener(null);
    view7f090347 = null;
    view7f090372.setOnClickListener(null);
    view7f090372 = null;
    view7f09034f.setOnClickListener(null);
    view7f09034f = null;
    view7f090350.setOnClickListener(null);
    view7f090350 = null;
    view7f090346.setOnClickListener(null);
    view7f090346 = null;
  }
}
