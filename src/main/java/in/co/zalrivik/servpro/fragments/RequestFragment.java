/*
 * Shows a paged list of requests in a RecyclerView, with a no-data text shown in its place when
 * there are no rows, and a floating button that opens request creation or login. MainActivity is
 * handed in through myRequestFragment; it supplies the colour, the texts and each further page
 * through getRequestData(true) when scrolling reaches the end. When the view is destroyed, the
 * adapter's rows are kept in savedState and pushed back into a new adapter when the view is
 * created again on the same instance.
 */
package in.co.zalrivik.servpro.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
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

import in.co.zalrivik.servpro.CreateRequestActivity;
import in.co.zalrivik.servpro.MainActivity;
import in.co.zalrivik.servpro.MyLoginActivity;
import in.co.zalrivik.servpro.R;
import in.co.zalrivik.servpro.adapters.RequestAdapter;
import in.co.zalrivik.servpro.datamodel.LanguageModel;
import in.co.zalrivik.servpro.datamodel.RequestListData;
import in.co.zalrivik.servpro.interfaces.OnLoadMoreListener;
import in.co.zalrivik.servpro.utils.AppUtils;
import in.co.zalrivik.servpro.utils.PreferenceStorage;

import java.util.ArrayList;

public class RequestFragment extends Fragment {

    Unbinder unbinder;
    public RequestAdapter mAdapter;
    @BindView(R.id.rv_requests_list)
    public RecyclerView rvRequestsList;
    @BindView(R.id.fab_request)
    FloatingActionButton fabRequest;

    MainActivity mainActivity;
    public int totalPages;
    public int totalOrders;
    /**
     * Set to true by onLoadMore and the scroll listener and never reset in this class, so it
     * blocks further page loads until it is cleared from outside.
     */
    public boolean isLoading = false;
    LinearLayoutManager mLayoutManager;
    @BindView(R.id.tv_no_data)
    public TextView tvNoData;

    private int firstVisibleItemPosition;
    private boolean createdStateInDestroyView;
    private int totalItemCount, visibleItemCount;

    public boolean isInitiated = false;
    /**
     * Filled by onDestroyView and read by onCreateView, so the rows survive a rebuilt view on the
     * same fragment instance.
     */
    public Bundle savedState;
    public ArrayList<RequestListData.RequestList> myData = new ArrayList<>();
    Context mContext;
    LanguageModel.Common_used_texts commonUsedTexts = new LanguageModel().new  Common_used_texts();


    /**
     * Must be called before onCreateView: the view setup, the load-more callback and the scroll
     * listener read mainActivity and mContext, and the no-data text comes from the commonData set
     * here.
     */
    public void myRequestFragment(MainActivity mainActivity, Context mContext) {
        this.mainActivity = mainActivity;
        this.mContext = mContext;
        this.commonUsedTexts = mainActivity.commonData;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.fragment_requests_list, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mLayoutManager = new LinearLayoutManager(getActivity());
        rvRequestsList.setLayoutManager(mLayoutManager);
        // If the tint cannot be set, for example when mainActivity has not been set, the exception
        // is swallowed and the button keeps its layout tint.
        try {
            fabRequest.setBackgroundTintList(ColorStateList.valueOf(mainActivity.appColor));
        } catch (Exception e) {

        }
        tvNoData.setText(AppUtils.cleanLangStr(getActivity(),commonUsedTexts.getLg7_no_data_were_fo(),R.string.txt_no_data));

        // A freshly inflated RecyclerView has no adapter, so each view creation builds a new
        // adapter with an empty list, which is filled below from savedState.
        if (rvRequestsList.getAdapter() == null) {

            mAdapter = new RequestAdapter(mainActivity, mContext, new ArrayList<RequestListData.RequestList>(), 0);
            rvRequestsList.setAdapter(mAdapter);
        }

        createdStateInDestroyView = false;

        // Only the field from onDestroyView is used here, not savedInstanceState; a null or empty
        // list shows the no-data text.
        if (savedState != null) {
            myData = savedState.getParcelableArrayList("REQUEST_LIST");
            if (myData != null && myData.size() > 0) {

                mAdapter.updateRecyclerView(mContext, myData);
                rvRequestsList.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.GONE);
            } else {
                rvRequestsList.setVisibility(View.GONE);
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

                // Made on the main thread; after one second the progress row added above is still
                // shown and the activity is asked for the next page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mainActivity.getRequestData(true);
                    }
                }, 1000);

            }
        });

        rvRequestsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                totalItemCount = mLayoutManager.getItemCount();
                int displayedPosition = mLayoutManager.findLastCompletelyVisibleItemPosition();

                // The instanceof test is false when mainActivity is null, so the check does not
                // dereference an unset field. Unlike ProvideFragment, there is no try/catch here.
                // Example: with 10 items, 4 children and first visible 6, 4 + 6 = 10 >= 10, so a
                // load starts if the next page is above 0 and dy is positive.
                if (displayedPosition == mAdapter.itemsData.size()-1 && mainActivity instanceof MainActivity) {
                    if (!isLoading && mainActivity.requestNextPage > 0 && dy > 0) {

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
            }
        });

        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Taken after unbind from the adapter, which is still held; a pending null progress row is
        // saved with the others.
        savedState = saveState();
        createdStateInDestroyView = true;
        // A null myData tells onSaveInstanceState that the view is gone and the stored snapshot
        // must be used.
        myData = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // With no view, the bundle reuses the onDestroyView snapshot. Otherwise it reuses that
        // snapshot only if the flag is set, or else takes a new one. The flag is then cleared.
        if (myData == null) {
            outState.putBundle("REQUEST_LIST", savedState);
        } else
            outState.putBundle("REQUEST_LIST", this.createdStateInDestroyView ? savedState : saveState());

        createdStateInDestroyView = false;
        super.onSaveInstanceState(outState);
    }

    private Bundle saveState() {
        Bundle state = new Bundle();
        // Requires mAdapter, which exists only once onCreateView has run.
        ArrayList<RequestListData.RequestList> myDataList = mAdapter.itemsData;
        state.putParcelableArrayList("REQUEST_LIST", myDataList);
        return state;
    }


    @OnClick(R.id.fab_request)
    public void onViewClicked() {

        // A stored user token opens request creation. Without one, login is started with
        // startActivity directly rather than through AppUtils.appStartIntent.
        if (PreferenceStorage.getKey("user_token") != null) {
            Intent in1 = new Intent(getActivity(), CreateRequestActivity.class);
            AppUtils.appStartIntent(getActivity(), in1);
        } else {
            Intent myIntent = new Intent(getActivity(), MyLoginActivity.class);
            startActivity(myIntent);

        }
    }
}
