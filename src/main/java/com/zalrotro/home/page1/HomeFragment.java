/*
 * Hosts the home feed: a list inside a swipe-to-refresh layout, a top banner carousel as the list
 * header, and paged loading from the home index endpoint. onActivityCreated builds the views and
 * starts the first request. The first load, a refresh and a load-more all go through
 * home_seniorities, whose HomeServerCallback fills the carousel and the adapter and then calls
 * getPage and resetRefresh. The page field is shared with the callback and the listeners: 1 means
 * the first page, any other positive value is the next page to fetch, and -1 means no more pages
 * remain.
 */
package com.zalrotro.home.page1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.zalrotro.R;
import com.zalrotro.common.LoadMoreListView;
import com.zalrotro.common.MySwipeRefreshLayout;
import com.zalrotro.common.OnLoadMoreListener;
import com.zalrotro.common.base.BaseFragment;
import com.zalrotro.common.net.control.NetRequest;
import com.zalrotro.common.net.view.ProgressView;
import com.zalrotro.common.view.scroll.CarPhotoView;
import com.zalrotro.home.page1.modelbean.Home_center_Bean;
import com.zalrotro.home.page1.modelbean.QianbeinewModel2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment implements OnLoadMoreListener {
    HomeAdapter adapter;
    private ProgressView progressView;
    private CarPhotoView carPhotoView;
    private LoadMoreListView loadMoreListView;
    int page = 1;
    private MySwipeRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reset here so a recreated view starts again from the first page.
        page = 1;
        return inflater.inflate(R.layout.activity_home_page_main2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View layoutView = getView();
        // initListView must run before the first request, because that request uses progressView
        // and its callback writes into adapter and carPhotoView.
        initListView(layoutView);
        home_seniorities(true);

        //添加搜索按钮的监听器
        layoutView.findViewById(R.id.search).setOnClickListener(new SearchClickListener(this));


    }

    public void initListView(View layoutView) {

        //加载topbanner轮播的布局
        View headerBannerLayout = View.inflate(this.activity, R.layout.home_top_user_list_item, null);

        carPhotoView = (CarPhotoView) headerBannerLayout.findViewById(R.id.car_photos_scroll_view);


        refreshLayout = (MySwipeRefreshLayout) layoutView.findViewById(R.id.main_swiperefreshlayout);
        //设置头部刷新布局
        refreshLayout.setListViewHeader(headerBannerLayout);

        refreshLayout.setOnRefreshListener(new RefreshListener(this));

        progressView = (ProgressView) layoutView.findViewById(R.id.the_error_layout_container);

        loadMoreListView = (LoadMoreListView) layoutView.findViewById(R.id.list_view);

        loadMoreListView.setOnLoadMoreListViewListener(this);

        adapter = new HomeAdapter(this.getActivity(), new ArrayList<QianbeinewModel2>());
        // The header is added before setAdapter, which older Android versions require.
        loadMoreListView.addHeaderView(headerBannerLayout);

        loadMoreListView.setAdapter(adapter);


    }


    @Override
    public void onLoadMore() {
        // 1.异步加载更多数据
        if (page > 0) {
            home_seniorities(false);
        }


    }



    public void home_seniorities(boolean fromControl) {

        String url = "http://api.example/transaction_app/v1/homes/index_v1?page=" + page + "&";
        NetRequest netRequest = new NetRequest(Request.Method.GET, url, new Object[]{});


        // The first page is requested without a page parameter, so the paged URL built above is
        // replaced.
        if (page == 1) {
            url = "http://api.example/transaction_app/v1/homes/index_v1?";
            netRequest = new NetRequest(Request.Method.GET, url, new Object[]{});
        }

        netRequest.finishListener = new HomeServerCallback(this);


        // The first load goes through the progress view, while a refresh or a load-more starts the
        // request directly.
        if (fromControl) {

            progressView.startControl(netRequest);

        } else {

            netRequest.startVolley();
        }


    }

    public void getPage(JSONObject jsonObject) {
        // optInt gives 0 when total_page is missing, which ends paging at once. With total_page 3,
        // page 1 becomes 2, page 2 becomes 3, and page 3 becomes -1.
        int totalPage = jsonObject.optInt("total_page");
        if (page >= totalPage) {
            page = -1;
        } else {
            page++;
        }
    }
    public void resetRefresh(){
        // Stops the refresh spinner, then shows the end-of-list footer once paging has ended, or
        // the load-more footer otherwise.
        refreshLayout.setRefreshing(false);
        if (page < 0) {
            loadMoreListView.noMoreData();
        } else {
            loadMoreListView.showLoadMore();
        }
    }
    void loadTopBanners(JSONArray topBannerResult) {
        String json = topBannerResult.toString();
        ArrayList<Top_bannersModel> topList = (ArrayList<Top_bannersModel>) JSON.parseArray(json, Top_bannersModel.class);
        // An empty top banner array leaves the carousel as it was.
        if (topList != null && topList.size() > 0) {
            carPhotoView.loadData(topList);
        }

    }

    final void loadCenterBanners(JSONArray centerBannerResult) {
        String json = centerBannerResult.toString();
        ArrayList<Home_center_Bean> centerBanners = (ArrayList<Home_center_Bean>) JSON.parseArray(json, Home_center_Bean.class);
        if (centerBanners != null && centerBanners.size() > 0) {
            QianbeinewModel2 model = new QianbeinewModel2();
            model.center_banners = centerBanners;
            // Type "4" makes HomeAdapter render this synthetic item as the center banner grid row.
            model.type = "4";
            adapter.add(model);
            adapter.notifyDataSetChanged();

        }
    }
}
