/*
 * Books a time with the provider handed in as the "provider" extra. Its availability list fills a
 * single-choice list whose tapped row becomes selectedTime. The book button then needs a location
 * and a selected time before it posts both, with the notes, and closes on success.
 */
package in.co.zalrivik.servpro;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;

import in.co.zalrivik.servpro.datamodel.ProviderListData;
import in.co.zalrivik.servpro.utils.ApiClient;

import static in.co.zalrivik.servpro.utils.AppUtils.text;

public class ProviderBookAppointment extends AppCompatActivity {
    TextView tvChooseLocation, tvTxtNotes, tvTxtLocation, tvAvailableTime;
    RecyclerView rvAvailabletime;
    EditText etNotes, etLocation;
    Button btnBook;
    ProviderListData.ProviderList provider;
    String selectedTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book);
        ButterKnife.bind(this);
        // The extra and its availability list are required; the adapter below reads both.
        provider = getIntent().getParcelableExtra("provider");
        rvAvailabletime.setLayoutManager(new LinearLayoutManager(this));
        // An inline adapter of plain TextViews, one per availability entry, in list order.
        rvAvailabletime.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                String time = provider.availability.get(position);
                TextView row = (TextView) holder.itemView;
                row.setText(time);
                // Highlights the row whose text equals selectedTime, and 0 resets recycled rows to
                // a transparent background; equal time strings would both highlight.
                row.setBackgroundColor(time.equals(selectedTime) ? ContextCompat.getColor(row.getContext(), R.color.colorSelected) : 0);
                row.setOnClickListener(v -> {
                    selectedTime = time;
                    // Rebinds every row, so the old highlight clears and the new one shows.
                    notifyDataSetChanged();
                });
            }

            @Override
            public int getItemCount() {
                return provider.availability.size();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_location:
                // A tap on the empty location field fills in the provider's own location as a
                // default.
                if (text(etLocation).isEmpty()) etLocation.setText(provider.location);
                break;
            case R.id.btn_book:
                // Location is checked before time, so only one error shows per tap.
                if (text(etLocation).isEmpty()) {
                    etLocation.setError(getString(R.string.txt_required));
                } else if (selectedTime == null) {
                    tvAvailableTime.setError(getString(R.string.txt_required));
                } else {
                    // Closes on success after showing the backend's message.
                    ApiClient.call(this, "book", JsonObject.class, ApiClient.showAnswer(this, true), "provider_id", provider.id,
                            "location", text(etLocation), "time", selectedTime, "notes", text(etNotes));
                }
                break;
        }
    }
}
