/*
 * Reuses the request form to create or edit a provider. It shows the extra provider fields and,
 * when a "provider" extra is handed in, prefills every field from it. It then posts to the
 * providers path with a longer form. The title check and the send stay in
 * CreateRequestActivity.onSubmit, which calls the path() and form() overridden here.
 */
package in.co.zalrivik.servpro;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import in.co.zalrivik.servpro.datamodel.ProviderListData;

import static in.co.zalrivik.servpro.utils.AppUtils.text;

public class CreateProviderActivity extends CreateRequestActivity {
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_availability)
    EditText etAvailability;
    @BindView(R.id.et_start_date)
    EditText etStartDate;
    @BindView(R.id.et_end_date)
    EditText etEndDate;
    ProviderListData.ProviderList provider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come after super.onCreate, which binds the views and hides this block first;
        // the other way round, the view is not yet bound.
        llProviderFields.setVisibility(View.VISIBLE);
        provider = getIntent().getParcelableExtra("provider");
        if (provider != null) {
            etTitle.setText(provider.title);
            etDescription.setText(provider.description);
            etLocation.setText(provider.location);
            etContact.setText(provider.contact);
            // The list becomes one editable line, e.g. [9-11, 14-16] shows as "9-11, 14-16", and
            // form() sends that text back as it stands.
            etAvailability.setText(TextUtils.join(", ", provider.availability));
            etStartDate.setText(provider.startDate);
            etEndDate.setText(provider.endDate);
        }
    }

    @Override
    String path() {
        return "providers";
    }

    @Override
    String[] form() {
        // The id pair is always the first pair, taken from the handed-in provider when there is
        // one.
        return new String[]{"id", provider == null ? "" : provider.id, "title", text(etTitle), "description", text(etDescription),
                "location", text(etLocation), "contact", text(etContact), "availability", text(etAvailability),
                "start_date", text(etStartDate), "end_date", text(etEndDate)};
    }
}
