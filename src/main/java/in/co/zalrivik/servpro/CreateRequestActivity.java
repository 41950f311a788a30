/*
 * Form screen that posts a new request. onSubmit requires a title, then sends path() and form()
 * through ApiClient and closes the screen once the backend answers with success. Subclasses change
 * only path(), form() and which fields show.
 */
package in.co.zalrivik.servpro;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;

import in.co.zalrivik.servpro.utils.ApiClient;

import static in.co.zalrivik.servpro.utils.AppUtils.text;

public class CreateRequestActivity extends AppCompatActivity {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.et_location)
    EditText etLocation;
    @BindView(R.id.ll_provider_fields)
    View llProviderFields;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create);
        ButterKnife.bind(this);
        // Hidden here; CreateProviderActivity shows it again after calling this method.
        llProviderFields.setVisibility(View.GONE);
    }

    String path() {
        return "requests";
    }

    String[] form() {
        // Key/value pairs in order, as ApiClient.call expects; values are trimmed field text.
        return new String[]{"title", text(etTitle), "description", text(etDescription), "location", text(etLocation)};
    }

    @OnClick(R.id.btn_submit)
    void onSubmit() {
        if (text(etTitle).isEmpty()) {
            etTitle.setError(getString(R.string.txt_required));
            return;
        }
        ApiClient.call(this, path(), JsonObject.class, ApiClient.showAnswer(this, true), form());
    }
}
