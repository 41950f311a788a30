/*
 * Binds the views of a provider detail layout to fields of HistoryProviderDetailActivity. Clicks
 * from seven of them (the chat, edit and delete rows, the show-direction text, and the book,
 * request-complete and rate-now buttons) go to the activity's single onViewClicked method. The
 * constructor looks up every view by id inside a root view. For each clickable view it stores the
 * view both in the activity and in a private field, then attaches a debouncing listener. unbind
 * undoes all of this and may be called only once per binding.
 */
package in.co.zalrivik.servpro;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HistoryProviderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value here means the binding was
   * already released.
   */
  private HistoryProviderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the chat row; each of the six view
   * fields below likewise holds one clickable view for the same purpose.
   */
  private View view7f080186;

  private View view7f080189;

  private View view7f080178;

  private View view7f080304;

  private View view7f08008d;

  private View view7f0800a1;

  private View view7f08009f;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  public HistoryProviderDetailActivity_ViewBinding(HistoryProviderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works with any root view that contains the layout; target is final because every anonymous
   * listener below captures it.
   */
  public HistoryProviderDetailActivity_ViewBinding(final HistoryProviderDetailActivity target,
      View source) {
    this.target = target;

    // Each required lookup fails with an exception carrying the quoted field description when the
    // id is absent or the view has another type. A layout change that drops or retypes one of
    // these ids therefore breaks construction of the binding.
    target.tvProviderName = Utils.findRequiredViewAsType(source, R.id.tv_provider_name, "field 'tvProviderName'", TextView.class);
    target.tvProvEmail = Utils.findRequiredViewAsType(source, R.id.tv_prov_email, "field 'tvProvEmail'", TextView.class);
    target.tvProvContact = Utils.findRequiredViewAsType(source, R.id.tv_prov_contact, "field 'tvProvContact'", TextView.class);
    target.tvProvTitle = Utils.findRequiredViewAsType(source, R.id.tv_prov_title, "field 'tvProvTitle'", TextView.class);
    target.llProvDescDetail = Utils.findRequiredViewAsType(source, R.id.ll_prov_desc_detail, "field 'llProvDescDetail'", LinearLayout.class);
    target.tvProvLocation = Utils.findRequiredViewAsType(source, R.id.tv_prov_location, "field 'tvProvLocation'", TextView.class);
    target.llProvAvail = Utils.findRequiredViewAsType(source, R.id.ll_prov_avail, "field 'llProvAvail'", LinearLayout.class);
    target.ivUserImg = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'ivUserImg'", ImageView.class);
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
    // Clickable views are looked up in two steps: findRequiredView fetches the plain View,
    // castView types it for the activity field, and the untyped reference is then reused for the
    // listener and the private field.
    View view = Utils.findRequiredView(source, R.id.ll_prov_chat, "field 'llProvChat' and method 'onViewClicked'");
    target.llProvChat = Utils.castView(view, R.id.ll_prov_chat, "field 'llProvChat'", LinearLayout.class);
    view7f080186 = view;
    // The debouncing listener drops further clicks until the main thread has processed the current
    // one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed, so onViewClicked has to tell the seven sources apart,
        // for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    target.llCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
    target.tvTxtDateRange = Utils.findRequiredViewAsType(source, R.id.tv_txt_date_range, "field 'tvTxtDateRange'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    // The same local variable is reused for each clickable view, so its value must be copied into
    // a private field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.ll_prov_edit, "field 'llProvEdit' and method 'onViewClicked'");
    target.llProvEdit = Utils.castView(view, R.id.ll_prov_edit, "field 'llProvEdit'", LinearLayout.class);
    view7f080189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onViewClicked'");
    target.llDelete = Utils.castView(view, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    view7f080178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUserFooter = Utils.findRequiredViewAsType(source, R.id.ll_user_footer, "field 'llUserFooter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_show_direction, "field 'tvShowDirection' and method 'onViewClicked'");
    target.tvShowDirection = Utils.castView(view, R.id.tv_show_direction, "field 'tvShowDirection'", TextView.class);
    view7f080304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_book, "field 'btnBook' and method 'onViewClicked'");
    target.btnBook = Utils.castView(view, R.id.btn_book, "field 'btnBook'", Button.class);
    view7f08008d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvViews = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'tvViews'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_request_complete, "field 'btnRequestComplete' and method 'onViewClicked'");
    target.btnRequestComplete = Utils.castView(view, R.id.btn_request_complete, "field 'btnRequestComplete'", Button.class);
    view7f0800a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ratenow, "field 'btnRatenow' and method 'onViewClicked'");
    target.btnRatenow = Utils.castView(view, R.id.btn_ratenow, "field 'btnRatenow'", Button.class);
    view7f08009f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Any field added to this constructor needs a matching null assignment in unbind, and any new
    // click target also needs its own view field and listener removal.
    target.tvProDate = Utils.findRequiredViewAsType(source, R.id.tv_pro_date, "field 'tvProDate'", TextView.class);
    target.tvProTime = Utils.findRequiredViewAsType(source, R.id.tv_pro_time, "field 'tvProTime'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryProviderDetailActivity target = this.target;
    // A second call throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below so that any repeated call hits the guard above.
    this.target = null;

    // Dropping the activity's references to its views lets the old view hierarchy be collected
    // even while the activity object is still alive.
    target.tvProviderName = null;
    target.tvProvEmail = null;
    target.tvProvContact = null;
    target.tvProvTitle = null;
    target.llProvDescDetail = null;
    target.tvProvLocation = null;
    target.llProvAvail = null;
    target.ivUserImg = null;
    target.tvChat = null;
    target.llProvChat = null;
    target.tvCall = null;
    target.llCall = null;
    target.llFooter = null;
    target.tvTxtDateRange = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvEdit = null;
    target.llProvEdit = null;
    target.tvDelete = null;
    target.llDelete = null;
    target.llUserFooter = null;
    target.tvShowDirection = null;
    target.btnBook = null;
    target.tvViews = null;
    target.btnRequestComplete = null;
    target.btnRatenow = null;
    target.tvProDate = null;
    target.tvProTime = null;

    // Each listener captures the activity, so it must be removed; otherwise a view that outlives
    // the activity would keep the activity reachable.
    view7f080186.setOnClickListener(null);
    view7f080186 = null;
    view7f080189.setOnClickListener(null);
    view7f080189 = null;
    view7f080178.setOnClickListener(null);
    view7f080178 = null;
    view7f080304.setOnClickListener(null);
    view7f080304 = null;
    view7f08008d.setOnClickListener(null);
    view7f08008d = null;
    view7f0800a1.setOnClickListener(null);
    view7f0800a1 = null;
    view7f08009f.setOnClickListener(null);
    view7f08009f = null;
  }
}
