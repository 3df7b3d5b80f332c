/*
 * Reuses the home page's person-list adapter, unchanged, for recommended seniors. The constructor
 * only passes the context and models through.
 */
package com.zalrotro.person;

import android.content.Context;

import com.zalrotro.home.page1.PersonListAdapter;
import com.zalrotro.home.page1.ZalrotroModel;

import java.util.ArrayList;

/**
 * 为你推荐的前辈,行与首页前辈列表相同
 */
public class RecommendAdapter extends PersonListAdapter {

	public RecommendAdapter(Context context, ArrayList<ZalrotroModel> models) {
		super(context, models);
	}
}
