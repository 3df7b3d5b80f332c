/*
 * Shows the system account's notices. When the view is ready, it asks for up to 1000 stored
 * messages of that P2P session, turns each into an OrderBean and fills the adapter. It also
 * registers an observer that appends newly received messages from the same session. refreshList
 * and getDataFromMessage share the same mapping from a message's remote extension to bean fields,
 * so a change to one needs the same change in the other. The observer is registered in
 * onActivityCreated and removed in onDestroy.
 */
package com.zalrotro.yunxin.system.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.zalrotro.R;
import com.zalrotro.common.base.BaseFragment;
import com.zalrotro.order.OrderBean;
import com.zalrotro.order.discount;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * 系统通知列表界面
 */
public class SystemOrderListFragment extends BaseFragment {

	ListView listView;
	/**
	 * The query result replaces this list as a whole, and refreshList rebuilds the adapter from
	 * it.
	 */
	List<IMMessage> messages=new  ArrayList<IMMessage>();
	private OrderAdapter adapter;


    public static SystemOrderListFragment newInstance(String account) {
    	SystemOrderListFragment fragment = new SystemOrderListFragment();
        Bundle arguments = new Bundle();
        arguments.putString("typ", account);
        fragment.setArguments(arguments);
        return fragment;
    }

    @SuppressLint("NewApi")
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fm_com, container, false);
    }

    @SuppressLint("NewApi")
	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView=(ListView) getView().findViewById(R.id.list);
        // The adapter starts empty. It casts this activity to BaseActivity when binding order
        // cards, so the fragment must live in one.
        adapter=new OrderAdapter(getActivity(), new ArrayList<OrderBean>());
        listView.setAdapter(adapter);
        // The history query is asynchronous; rows appear only once queryCallback succeeds.
        loadMessages();
        observeMessages(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same observer instance that was registered; any other instance would
        // leave this one attached.
        observeMessages(false);
    }
    

    private void loadMessages() {    
    	// An empty message in the system session serves as the query anchor. The query reads at
    	// most 1000 messages in the older direction and delivers them to queryCallback.
    	IMMessage anchor = MessageBuilder.createEmptyMessage("zalrotro_system_message", SessionTypeEnum.P2P, 0);
    	NIMClient.getService(MsgService.class)
				.queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, 1000, true)
				.setCallback(queryCallback);
	}
    
    /**
     * On success the result replaces messages and the list is rebuilt. Failures and exceptions
     * leave the list as it was.
     */
    @SuppressLint("NewApi")
    private RequestCallback<List<IMMessage>> queryCallback=new RequestCallback<List<IMMessage>>() {
		@Override
	    public void onSuccess(List<IMMessage> param) {
	    	messages=param;
	    	refreshList();
	    } 
	    @Override
	    public void onFailed(int code) {
	    	 
	    	
	    }
	    @Override
	    public void onException(Throwable exception) {
	        
	    }
	};
	    
	
	/**
	 * Gets every incoming message batch. getDataFromMessage drops messages from other sessions
	 * before the remaining beans are appended to the adapter.
	 */
	Observer<List<IMMessage>> messageObserver =
            new Observer<List<IMMessage>>() {
                @Override
                public void onEvent(final  List<IMMessage> imMessages) {
					adapter.addAll(getDataFromMessage(imMessages));
			        listView.setSelection(listView.getBottom());
                }
            };
    
	/**
	 * Clears the adapter and rebuilds one bean per stored message, in query order. With no
	 * extension or no msg_type, the bean becomes a plain system message. Eight notice types take
	 * the sender, content and from_face. order_income takes content, from_face and order_id. Guide
	 * messages join the contents of operable_msg. Any other msg_type is read as an order.
	 */
	final void refreshList(){
		adapter.clear();
		for(IMMessage message:messages){
			OrderBean orderBean=new OrderBean();
			orderBean.timeShow=message.getTime();
	    	Map<String, Object> remoteExtension=message.getRemoteExtension();
	    	// The extension is also wrapped as JSON so msg_type and operable_msg can be read with
	    	// the opt methods.
	    	JSONObject jsonObject=JSONObject.fromObject(remoteExtension);
	    	System.out.println( jsonObject.toString());
	    	if(remoteExtension==null||remoteExtension.get("msg_type")==null){
	    		orderBean.type="JMMaster_system_message";
	    		orderBean.text=message.getContent();
	    		orderBean.yunxinID=message.getFromAccount();
	    	}else {
	    		// The check above ensures msg_type exists, so optString returns its text.
	    		orderBean.type=jsonObject.optString("msg_type");
		    	if(orderBean.type.equals("JMMaster_system_message")||"order_refunded".equals(orderBean.type)||"apply_fail".equals(orderBean.type)|| "theme_pass".equals(orderBean.type)
		    			|| "theme_reject".equals(orderBean.type)||"apply_half".equals(orderBean.type)||"update_success".equals(orderBean.type)||"update_fail".equals(orderBean.type)){
		    		orderBean.yunxinID=message.getFromAccount();
		    		orderBean.text=message.getContent();
		    		// These casts require the extension values to be strings; any other type
		    		// throws ClassCastException.
		    		orderBean.face=(String) message.getRemoteExtension().get("from_face");
		    	}else if("order_income".equals(orderBean.type)){
		    		orderBean.text=message.getContent();
		    		orderBean.face=(String) message.getRemoteExtension().get("from_face");
		    		orderBean.order_id=(String) message.getRemoteExtension().get("order_id");
		    	}else if("JMMaster_system_guide_message".equals(orderBean.type)&&remoteExtension.get("operable_msg").toString()!=null){
	    			// The displayed text joins the contents of all segments, which lets the
	    			// adapter find each segment's offsets by summing earlier lengths. For example,
	    			// segments "A" and "BC" give "ABC". A missing array leaves the bean without
	    			// text.
	    			JSONArray jsonArray=jsonObject.optJSONArray("operable_msg");
	    			if(jsonArray!=null){
	    				String text="";
	            		for(int i=0;i<jsonArray.size();i++){
	            			text=text+jsonArray.optJSONObject(i).optString("content");
	            		}
	            		orderBean.text=text;
	            		orderBean.yunxinID=message.getFromAccount();
	            		orderBean.jsonArray=jsonArray;
	            	}
		    		
		    	}else{
		    		// Order rows read face rather than from_face, plus the order details that the
		    		// order card layout shows.
		    		orderBean.face=(String) message.getRemoteExtension().get("face");
		    		orderBean.order_id=(String) message.getRemoteExtension().get("order_id");
		    		orderBean.name=(String) message.getRemoteExtension().get("name");
		    		 orderBean.order_price=(String) message.getRemoteExtension().get("order_price");
		    		 orderBean.theme_title=(String) message.getRemoteExtension().get("theme_title");
		    		 orderBean.order_type=(String) message.getRemoteExtension().get("order_type");
		    		 orderBean.user_id=(String) message.getRemoteExtension().get("user_id");
		    		 // order_time must be an Integer; if the key is missing, String.valueOf gives
		    		 // the text "null".
		    		 orderBean.order_time=String.valueOf((Integer)message.getRemoteExtension().get("order_time"));
		    		 orderBean.order_create_time=(String) message.getRemoteExtension().get("order_create_time");
		    		 // Discount fields are read only when discount is a Boolean. discount.price
		    		 // comes from original_price, which the adapter shows as the main price.
		    		 if(remoteExtension.get("discount") instanceof Boolean){
		    			 orderBean.disCountHave=(Boolean)remoteExtension.get("discount");
						if(orderBean.disCountHave){
							orderBean.discount=new discount();
							orderBean.discount.title=(String)remoteExtension.get("discount_title");
							orderBean.discount.color=(String)remoteExtension.get("discount_color");
							orderBean.discount.price=(String)remoteExtension.get("original_price");
						}
		    		 }
		    	}
	    	}
	    	adapter.add(orderBean);
		}
		listView.setSelection(listView.getBottom());
	}
	
	
	//将消息转换成text，image头像等
    private ArrayList<OrderBean> getDataFromMessage(List<IMMessage> imMessages){
    	// Uses the same field mapping as refreshList, but only for messages of the system session.
    	// A batch with no matching messages returns an empty list, so nothing is appended.
    	ArrayList<OrderBean> orders=new ArrayList<OrderBean>();
    	for(IMMessage message:imMessages){
    		// Only the system account's notices belong in this list.
    		if("zalrotro_system_message".equals(message.getSessionId())){
    			OrderBean orderBean=new OrderBean();
    			orderBean.timeShow=message.getTime();
		    	Map<String, Object> remoteExtension=message.getRemoteExtension();
		    	JSONObject jsonObject=JSONObject.fromObject(remoteExtension);
		    	if(remoteExtension==null||remoteExtension.get("msg_type")==null){
		    		orderBean.type="JMMaster_system_message";
		    		orderBean.text=message.getContent();
		    		orderBean.yunxinID=message.getFromAccount();
		    	}else {
		    		orderBean.type=jsonObject.optString("msg_type");
			    	if(orderBean.type.equals("JMMaster_system_message")||"order_refunded".equals(orderBean.type)||"apply_fail".equals(orderBean.type)|| "theme_pass".equals(orderBean.type)
	    					|| "theme_reject".equals(orderBean.type)||"apply_half".equals(orderBean.type)||"update_success".equals(orderBean.type)||"update_fail".equals(orderBean.type)){
			    		orderBean.yunxinID=message.getFromAccount();
			    		orderBean.text=message.getContent();
			    		orderBean.face=(String) message.getRemoteExtension().get("from_face");
			    	}else if("order_income".equals(orderBean.type)){
			    		orderBean.text=message.getContent();
			    		orderBean.face=(String) message.getRemoteExtension().get("from_face");
			    		orderBean.order_id=(String) message.getRemoteExtension().get("order_id");
			    	}else if("JMMaster_system_guide_message".equals(orderBean.type)&&remoteExtension.get("operable_msg").toString()!=null){
		    			JSONArray jsonArray=jsonObject.optJSONArray("operable_msg");
		    			if(jsonArray!=null){
		    				String text="";
		            		for(int i=0;i<jsonArray.size();i++){
		            			text=text+jsonArray.optJSONObject(i).optString("content");
		            		}
		            		orderBean.text=text;
		            		orderBean.yunxinID=message.getFromAccount();
		            		orderBean.jsonArray=jsonArray;
		            	}
			    		
			    	}else{
			    		 orderBean.face=(String) message.getRemoteExtension().get("face");
				    	 orderBean.order_id=(String) message.getRemoteExtension().get("order_id");
				    	 orderBean.name=(String) message.getRemoteExtension().get("name");
				    	  orderBean.order_price=(String) message.getRemoteExtension().get("order_price");
				    	  orderBean.theme_title=(String) message.getRemoteExtension().get("theme_title");
				    	  orderBean.order_type=(String) message.getRemoteExtension().get("order_type");
				    	  orderBean.user_id=(String) message.getRemoteExtension().get("user_id");
				    	  orderBean.order_time=String.valueOf((Integer)message.getRemoteExtension().get("order_time"));
				    	  orderBean.order_create_time=(String) message.getRemoteExtension().get("order_create_time");
				    	  if(remoteExtension.get("discount") instanceof Boolean){
				    			 orderBean.disCountHave=(Boolean)remoteExtension.get("discount");
									if(orderBean.disCountHave){
										orderBean.discount=new discount();
										orderBean.discount.title=(String)remoteExtension.get("discount_title");
										orderBean.discount.color=(String)remoteExtension.get("discount_color");
										orderBean.discount.price=(String)remoteExtension.get("original_price");
									}
					    		 }
			    	}
		    	}
		    	orders.add(orderBean);
    		}
    		
    	}
    	return orders;

    }
	
	@Override
    public void onResume() {
        super.onResume();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            	
            }
        }, 1000);
    }
    
    /**
     * 注册/注销消息接收观察者
     */
    private void observeMessages(boolean register) {
    	NIMClient.getService(MsgServiceObserve.class)
    			.observeReceiveMessage(messageObserver, register);
    }
    
}
