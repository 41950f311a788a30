/*
 * Home screen listing requests. It hosts RequestFragment, reloads the first page every time it
 * resumes, and loads further pages on request. Each answer goes into the fragment's adapter
 * through RowAdapter.addPage and updates the fragment's paging fields. requestNextPage is kept
 * here for the next load-more call.
 */
package in.co.zalrivik.servpro;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import in.co.zalrivik.servpro.datamodel.LanguageModel;
import in.co.zalrivik.servpro.datamodel.RequestListData;
import in.co.zalrivik.servpro.fragments.RequestFragment;
import in.co.zalrivik.servpro.utils.ApiClient;
import in.co.zalrivik.servpro.utils.AppUtils;

public class MainActivity extends AppCompatActivity {
    public int appColor;
    public LanguageModel.Common_used_texts commonData = new LanguageModel().new Common_used_texts();
    public int requestNextPage;
    RequestFragment requestFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        appColor = ContextCompat.getColor(this, R.color.colorAccent);
        // After a recreation the fragment manager already holds the fragment, so it is reused
        // rather than added twice.
        requestFragment = (RequestFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (requestFragment == null) {
            requestFragment = new RequestFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, requestFragment).commit();
        }
        requestFragment.myRequestFragment(this, this);
        findViewById(R.id.btn_providers).setOnClickListener(v -> AppUtils.appStartIntent(this, new Intent(this, ProvideActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        getRequestData(false);
    }

    public void getRequestData(final boolean loadMore) {
        // A fresh load always asks for page 1; loading more asks for the page number the last
        // answer reported.
        ApiClient.call(this, "requests?page=" + (loadMore ? requestNextPage : 1), RequestListData.class, page -> {
            requestFragment.mAdapter.addPage(loadMore, page == null ? null : page.data, requestFragment.rvRequestsList, requestFragment.tvNoData);
            if (page != null) {
                requestNextPage = page.nextPage;
                requestFragment.totalPages = page.totalPages;
                requestFragment.totalOrders = page.total;
            }
            // Cleared whether or not the call succeeded, so the loading flag never stays set after
            // an answer or an error.
            requestFragment.isLoading = false;
        });
    }
}
