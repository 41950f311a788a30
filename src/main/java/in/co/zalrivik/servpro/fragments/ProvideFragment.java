/*
 * Shows a paged list of providers in a RecyclerView, with a no-data text shown in its place when
 * there are no rows, and a floating button that opens provider creation or a subscription screen.
 * The owning activity is passed in through myProvideFragment before the view is built. When the
 * scroll listener finds the last row in view, it fires the adapter's load-more callback, which
 * asks that activity for the next page. When the view is destroyed, the adapter's rows are saved
 * in savedState and are pushed into a new adapter the next time onCreateView runs on the same
 * instance.
 */
package in.co.zalrivik.servpro.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.co.zalrivik.servpro.CreateProviderActivity;
import in.co.zalrivik.servpro.ProvideActivity;
import in.co.zalrivik.servpro.R;
import in.co.zalrivik.servpro.SubscriptionActivity;
import in.co.zalrivik.servpro.adapters.ProviderAdapter;
import in.co.zalrivik.servpro.datamodel.LanguageModel;
import in.co.zalrivik.servpro.datamodel.ProviderListData;
import in.co.zalrivik.servpro.interfaces.OnLoadMoreListener;
import in.co.zalrivik.servpro.utils.AppUtils;
import in.co.zalrivik.servpro.utils.PreferenceStorage;

import java.util.ArrayList;

public class ProvideFragment extends Fragment {


    /**
     * ButterKnife.bind sets this in onCreateView and onDestroyView releases it, so the bound views
     * can be used only between those two calls.
     */
    Unbinder unbinder;
    public ProviderAdapter mAdapter;
    @BindView(R.id.rv_providers_list)
    public RecyclerView rvProvidersList;
    @BindView(R.id.fab_provider)
    FloatingActionButton fabProvider;
    ProvideActivity provideActivity;
    LinearLayoutManager mLayoutManager;
    @BindView(R.id.tv_no_data)
    public TextView tvNoData;

    private int firstVisibleItemPosition;
    private boolean createdStateInDestroyView;
    private Paint p = new Paint();
    private int totalItemCount, visibleItemCount;
    public int totalPages;
    public int totalOrders;
    public boolean isInitiated = false;
    /**
     * Keeps a page from being requested twice. onLoadMore and the scroll listener set it to true
     * and this class never sets it back to false, so further pages start only after it is cleared
     * from outside the class.
     */
    public boolean isLoading = false;
    /**
     * Snapshot of the adapter rows taken in onDestroyView; onCreateView restores from it, so the
     * list survives its view being rebuilt while the fragment instance is kept.
     */
    public Bundle savedState;
    public ArrayList<ProviderListData.ProviderList> myData = new ArrayList<>();
    /**
     * Default texts, used for the no-data message until myProvideFragment replaces them with the
     * activity's commonData.
     */
    LanguageModel.Common_used_texts commonUsedTexts = new LanguageModel().new  Common_used_texts();

    Context mContext;

    /**
     * Call this before the view is created. onCreateView, the load-more callback and the scroll
     * listener all read provideActivity and mContext, and this swaps the default texts for the
     * activity's.
     */
    public void myProvideFragment(ProvideActivity provideActivity, Context mContext) {
        this.provideActivity = provideActivity;
        this.mContext = mContext;
        this.commonUsedTexts = provideActivity.commonData;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

       View mView = inflater.inflate(R.layout.fragment_provider_list, container, false);
        unbinder = ButterKnife.bind(this, mView);

        mLayoutManager = new LinearLayoutManager(getActivity());
        rvProvidersList.setLayoutManager(mLayoutManager);
        tvNoData.setText(AppUtils.cleanLangStr(getActivity(),commonUsedTexts.getLg7_no_data_were_fo(),R.string.txt_no_data));

        try {
            // Any failure, including provideActivity not yet being set, is swallowed and the button
            // keeps the tint from its layout.
            fabProvider.setBackgroundTintList(ColorStateList.valueOf(provideActivity.appColor));
        } catch (Exception e) {

        }


        // The RecyclerView comes fresh from the inflate above, so an adapter with an empty list is
        // built here each time the view is created; saved rows are pushed into it further down.
        if (rvProvidersList.getAdapter() == null) {

            mAdapter = new ProviderAdapter(provideActivity, mContext, new ArrayList<ProviderListData.ProviderList>(), 0);
            rvProvidersList.setAdapter(mAdapter);
        }

        createdStateInDestroyView = false;

        // Restores only from the field filled in onDestroyView, not from savedInstanceState. On
        // first creation this field is null and both views keep their layout visibility. A
        // restored list that is null or empty shows the no-data text instead.
        if (savedState != null) {
            myData = savedState.getParcelableArrayList("PROVIDER_LIST");
            if (myData != null && myData.size() > 0) {

                mAdapter.updateRecyclerView(mContext, myData);
                rvProvidersList.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.GONE);
            } else {
                rvProvidersList.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
            }

        }

        mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //add null , so the adapter will check view_type and show progress bar at bottom
                isLoading = true;
                mAdapter.itemsData.add(null);
                mAdapter.notifyItemInserted(mAdapter.itemsData.size() - 1);

                // The Handler is made on the main thread, where onCreateView runs. The one-second
                // delay keeps the progress row on screen before getProviderData(true) is called,
                // and provideActivity is read only when the runnable runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        provideActivity.getProviderData(true);

                    }
                }, 1000);

            }
        });

        rvProvidersList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                try {
                    totalItemCount = mLayoutManager.getItemCount();
                    int displayedPosition = mLayoutManager.findLastCompletelyVisibleItemPosition();

                    // Loads only when the last fully visible position is the adapter's last index,
                    // nothing is loading, the activity's providerNextPage is above 0 and the user
                    // is scrolling down. Example: with 20 items, 6 children and first visible 14,
                    // 6 + 14 = 20 >= 20, so a load starts. A first position of -1, when nothing is
                    // laid out, is rejected.
                    if (displayedPosition == mAdapter.itemsData.size()-1 ) {
                        if (!isLoading && provideActivity.providerNextPage > 0 && dy > 0 ) {

                            visibleItemCount = mLayoutManager.getChildCount();
                            firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                                isLoading = true;
                                Log.v("TAG", " Reached Last Item visibleItemCount == " + visibleItemCount + " && firstVisibleItemPosition == " + firstVisibleItemPosition + " && totalItemCount == " + totalItemCount);
                                if (mAdapter.mOnLoadMoreListener != null) {
                                    mAdapter.mOnLoadMoreListener.onLoadMore();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception here, such as provideActivity not having been set, is printed
                    // and only this scroll event is skipped.
                    e.printStackTrace();
                }
            }
        });


        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // mAdapter outlives the unbound views, so its rows can still be read here. If a load is
        // under way, the null progress row is part of the snapshot.
        savedState = saveState();
        createdStateInDestroyView = true;
        // A null myData marks that the view is gone, which onSaveInstanceState checks.
        myData = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // With the view gone, the snapshot from onDestroyView is reused. With the view alive, a
        // new snapshot is taken unless onDestroyView already made one. Clearing the flag
        // afterwards makes the next save take a fresh one.
        if (myData == null) {
            outState.putBundle("PROVIDER_LIST", savedState);
        } else outState.putBundle("PROVIDER_LIST", this.createdStateInDestroyView ? savedState : saveState());

        createdStateInDestroyView = false;
        super.onSaveInstanceState(outState);
    }
    private Bundle saveState() {
        Bundle state = new Bundle();
        // Needs mAdapter, so this works only after onCreateView has run at least once.
        ArrayList<ProviderListData.ProviderList> myDataList = mAdapter.itemsData;
        state.putParcelableArrayList("PROVIDER_LIST", myDataList);
        return state;
    }

    @OnClick(R.id.fab_provider)
    public void onViewClicked() {
        // A stored subscription type above 0 opens the create screen. A value of 0 or less sends
        // the user to the subscription screen with FromPage set to "CREATE_PROVIDER".
        if (PreferenceStorage.getIntKey("user_subs_type")>0) {
            Intent in1 = new Intent(getActivity(), CreateProviderActivity.class);
            AppUtils.appStartIntent(getActivity(), in1);
        } else {
            Intent myIntent = new Intent(getActivity(), SubscriptionActivity.class);
            myIntent.putExtra("FromPage", "CREATE_PROVIDER");
            AppUtils.appStartIntent(getActivity(), myIntent);

        }
    }
}
