/*
 * Binds the booking form's views to fields of ProviderBookAppointment. Clicks on the book button
 * and the location field go to the activity's onViewClicked method. unbind, callable once, clears
 * the eight fields and both listeners.
 */
package in.co.zalrivik.servpro;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProviderBookAppointment_ViewBinding implements Unbinder {
  private ProviderBookAppointment target;

  /**
   * This field and the next hold the two clickable views so unbind can detach their listeners.
   */
  private View view7f08008d;

  private View view7f08010f;

  public ProviderBookAppointment_ViewBinding(ProviderBookAppointment target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProviderBookAppointment_ViewBinding(final ProviderBookAppointment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has a
    // different type.
    target.tvChooseLocation = Utils.findRequiredViewAsType(source, R.id.tv_choose_location, "field 'tvChooseLocation'", TextView.class);
    target.rvAvailabletime = Utils.findRequiredViewAsType(source, R.id.rv_availabletime, "field 'rvAvailabletime'", RecyclerView.class);
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'etNotes'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_book, "field 'btnBook' and method 'onViewClicked'");
    target.btnBook = Utils.castView(view, R.id.btn_book, "field 'btnBook'", Button.class);
    view7f08008d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The location EditText is bound as a click target, so taps on it reach onViewClicked just
    // like the book button, with the same debouncing.
    view = Utils.findRequiredView(source, R.id.et_location, "field 'etLocation' and method 'onViewClicked'");
    target.etLocation = Utils.castView(view, R.id.et_location, "field 'etLocation'", EditText.class);
    view7f08010f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTxtNotes = Utils.findRequiredViewAsType(source, R.id.tv_txt_notes, "field 'tvTxtNotes'", TextView.class);
    target.tvTxtLocation = Utils.findRequiredViewAsType(source, R.id.tv_txt_location, "field 'tvTxtLocation'", TextView.class);
    target.tvAvailableTime = Utils.findRequiredViewAsType(source, R.id.tv_available_time, "field 'tvAvailableTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ProviderBookAppointment target = this.target;
    // A repeated call throws because the first call nulled target before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChooseLocation = null;
    target.rvAvailabletime = null;
    target.etNotes = null;
    target.btnBook = null;
    target.etLocation = null;
    target.tvTxtNotes = null;
    target.tvTxtLocation = null;
    target.tvAvailableTime = null;

    // Removing the listeners matters because they capture the activity and would otherwise keep it
    // reachable from these views.
    view7f08008d.setOnClickListener(null);
    view7f08008d = null;
    view7f08010f.setOnClickListener(null);
    view7f08010f = null;
  }
}
