/*
 * A conversations-list tab that keeps the parent fragment's view and menu behavior and supplies
 * only its own tab type and row list. Its rows come from chatsStore.getGroupChats, filtered by the
 * inherited chatsFilter.
 */
package com.gb.atnfas;

import core.ChatRow;
import core.MessageRecord;
import core.TabTypeProvider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.galnemex.conversationslist.ConversationsFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GroupFrag extends ConversationsFragment implements TabTypeProvider {
	
	/**
	 * The view and menu overrides only delegate to ConversationsFragment.
	 */
	@Override
	public View onCreateView( Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container)
	{
		return super.onCreateView(savedInstanceState, inflater, container);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater)
	{
		super.onCreateOptionsMenu(menu, menuInflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem)
	{
		return super.onOptionsItemSelected(menuItem);
	}
	
	
	/**
	 * Fixed tab type 401, reported through TabTypeProvider.
	 */
	@Override
	public int getTabType(){
		return 401;
	}
	
	/**
	 * Wraps each MessageRecord from chatsStore.getGroupChats in a ChatRow whose second argument is
	 * 2, keeping the store's order. The list is presized to the number of records.
	 */
	@Override
	public List getConversationRows(){
		List messages=chatsStore.getGroupChats(chatsFilter);
		ArrayList list=new ArrayList(messages.size());
		Iterator it=messages.iterator();
		while(it.hasNext()){
			list.add(new ChatRow((MessageRecord)it.next(), 2));
		}
		return list;
	}
}
