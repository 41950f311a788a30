/*
 * Providers list screen, working like MainActivity. It hosts ProvideFragment, reloads page 1 on
 * each resume and appends further pages through RowAdapter.addPage. providerNextPage is kept for
 * the next load-more call.
 */
package in.co.zalrivik.servpro;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import in.co.zalrivik.servpro.datamodel.LanguageModel;
import in.co.zalrivik.servpro.datamodel.ProviderListData;
import in.co.zalrivik.servpro.fragments.ProvideFragment;
import in.co.zalrivik.servpro.utils.ApiClient;

public class ProvideActivity extends AppCompatActivity {
    public int appColor;
    public LanguageModel.Common_used_texts commonData = new LanguageModel().new Common_used_texts();
    public int providerNextPage;
    ProvideFragment provideFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appColor = ContextCompat.getColor(this, R.color.colorAccent);
        // With no layout set, the fragment sits directly in the window's content view; looking it
        // up first reuses it after a recreation.
        provideFragment = (ProvideFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (provideFragment == null) {
            provideFragment = new ProvideFragment();
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, provideFragment).commit();
        }
        provideFragment.myProvideFragment(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getProviderData(false);
    }

    public void getProviderData(final boolean loadMore) {
        // Fresh loads ask for page 1 and load-more asks for the page the previous answer named; a
        // failed call leaves the paging numbers as they were.
        ApiClient.call(this, "providers?page=" + (loadMore ? providerNextPage : 1), ProviderListData.class, page -> {
            provideFragment.mAdapter.addPage(loadMore, page == null ? null : page.data, provideFragment.rvProvidersList, provideFragment.tvNoData);
            if (page != null) {
                providerNextPage = page.nextPage;
                provideFragment.totalPages = page.totalPages;
                provideFragment.totalOrders = page.total;
            }
            provideFragment.isLoading = false;
        });
    }
}
