/*
 * Shows one chat conversation by handing each message to one of five child adapters, chosen by the
 * type code that EALLMessageParser reads from the message text: 0 text, 1 house, 3 image, 4 voice,
 * 5 location. addALL puts every message both in this adapter's list and in its child's list, and
 * getView relies on that to find the message's position inside the child. Before each child draws
 * a row, getView sets the child's showTime and isReadOnly flags from the neighbouring messages.
 * The children report back through the refresh and remove listener callbacks that the constructor
 * registers.
 */
package com.dalmevio.chow.im.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dalmevio.chow.R;
import com.dalmevio.chow.im.db.EALLChatEntity;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.im.utils.EALLMessageParser;

import java.util.List;

/**
 * 主体的聊天信息
 *
 */
public class MainChatAdapter extends BaseIMChatAdapter implements
		BaseIMChatAdapter.RefreshMsgListener, BaseIMChatAdapter.RemoveMsgListener
{

	/**
	 * The user is given to every child adapter and returned by getUserEntity.
	 */
	private UserEntity user;

	private ChatTextAdapter textAdapter;

	private ChatImageAdapter imageAdapter;

	private ChatVoiceAdapter voiceAdapter;

	private ChatLocationAdapter locationAdapter;

	private ChatHouseAdapter houseAdapter;

	public MainChatAdapter(Activity context, UserEntity user)
	{
		super(context);
		this.user = user;
		this.textAdapter = new ChatTextAdapter(context, user);
		this.imageAdapter = new ChatImageAdapter(context, user);
		this.voiceAdapter = new ChatVoiceAdapter(context, user);
		this.locationAdapter = new ChatLocationAdapter(context, user);
		this.houseAdapter = new ChatHouseAdapter(context, user);
		// This must run after the five children are built, because setListener calls methods on
		// each of them.
		setListener();
	}

	@Override
	protected UserEntity getUserEntity()
	{
		return user;
	}

	@Override
	protected void onMessageClick(EALLChatEntity entity)
	{
		// A click goes to the child adapter that matches the parsed type; for any other type the
		// click does nothing.
		EALLMessageParser parser = new EALLMessageParser(entity.getText());
		int flag = parser.getMessageType();
		switch (flag)
		{
			case 0:
				textAdapter.onMessageClick(entity);
				break;
			case 3:
				imageAdapter.onMessageClick(entity);
				break;
			case 5:
				locationAdapter.onMessageClick(entity);
				break;
			case 4:
				voiceAdapter.onMessageClick(entity);
				break;
			case 1:
				houseAdapter.onMessageClick(entity);
				break;
			default:
				break;

		}

	}

	@Override
	protected void resendMessage(EALLChatEntity entity, final String sequence)
	{
		// Resending uses the same type dispatch as clicks, and the sequence is passed on
		// unchanged.
		EALLMessageParser parser = new EALLMessageParser(entity.getText());
		int flag = parser.getMessageType();
		switch (flag)
		{
			case 0:
				textAdapter.resendMessage(entity, sequence);
				break;
			case 3:
				imageAdapter.resendMessage(entity, sequence);
				break;
			case 5:
				locationAdapter.resendMessage(entity, sequence);
				break;
			case 4:
				voiceAdapter.resendMessage(entity, sequence);
				break;
			case 1:
				houseAdapter.resendMessage(entity, sequence);
				break;
			default:
				break;
		}
	}

	@Override
	public void addALL(List<EALLChatEntity> msgList)
	{
		// The base list is filled first, then each message is also added to its child adapter. A
		// message whose type has no child is kept only in the base list, and getView later draws
		// it with the unknown-item layout.
		super.addALL(msgList);
		for (int i = 0; i < msgList.size(); i++)
		{
			EALLChatEntity entity = msgList.get(i);
			EALLMessageParser parser = new EALLMessageParser(entity.getText());
			int flag = parser.getMessageType();
			switch (flag)
			{
				case 0:
					textAdapter.add(entity);
					break;
				case 3:
					imageAdapter.add(entity);
					break;
				case 5:
					locationAdapter.add(entity);
					break;
				case 4:
					voiceAdapter.add(entity);
					break;
				case 1:
					houseAdapter.add(entity);
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void clearAll()
	{
		// Both levels are cleared together so that the child lists never keep messages the base
		// list has dropped, which the indexOf lookups in getView depend on.
		super.clearAll();
		textAdapter.clearAll();
		imageAdapter.clearAll();
		voiceAdapter.clearAll();
		locationAdapter.clearAll();
		houseAdapter.clearAll();

	}

	/**
	 * The result is true only when position > 0, both statuses are -1 or both are not -1, and no
	 * time header is shown. Example: statuses 2 then 3 with showTime false give true; statuses -1
	 * then 3 give false; position 0 gives false.
	 */
	public boolean getShowContinue(int position, boolean showTime)
	{
		boolean isShow = false;
		if (position > 0)
		{
			int last = getItem(position - 1).getStatus();
			int now = getItem(position).getStatus();
			if ((-1 == last && -1 == now) || (-1 != last && -1 != now))
				isShow = !showTime;
			return isShow;
		}
		else
			return isShow;
	}

	/**
	 * The first row always shows the time; any later row shows it only when its parsed date
	 * exceeds the previous row's by more than 300000 (5 * 60 * 1000). Example: 1000000 then
	 * 1400000 differ by 400000, so the time is shown. A date that is not numeric throws
	 * NumberFormatException.
	 */
	public boolean getShowTime(int position)
	{
		return position > 0 ? 5 * 60 * 1000 < Long.parseLong(getItem(position)
				.getDate())
				- Long.parseLong(getItem(position - 1).getDate()) : true;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = null;
		EALLChatEntity entity = getItem(position);
		EALLMessageParser parser = new EALLMessageParser(entity.getText());
		int flag = parser.getMessageType();
		switch (flag)
		{
			case 0:
				// The flags are written on the shared child adapter just before its getView, so
				// they apply only to the row being built. The child gets null for convertView and
				// parent, so it inflates a new view for every row.
				textAdapter.showTime = getShowTime(position);
				textAdapter.isReadOnly = getShowContinue(position,
						textAdapter.showTime);
				// indexOf looks up the message's own position in the child's list, which holds it
				// only if it arrived through addALL.
				view = textAdapter
						.getView(
								textAdapter.getData().indexOf(entity),
								null, null);
				break;
			case 3:
				imageAdapter.showTime = getShowTime(position);
				imageAdapter.isReadOnly = getShowContinue(position,
						imageAdapter.showTime);
				view = imageAdapter.getView(
						imageAdapter.getData().indexOf(entity), null, null);
				break;
			case 5:
				locationAdapter.showTime = getShowTime(position);
				locationAdapter.isReadOnly = getShowContinue(position,
						locationAdapter.showTime);
				view = locationAdapter.getView(
						locationAdapter.getData().indexOf(entity), null, null);
				break;
			case 4:
				voiceAdapter.showTime = getShowTime(position);
				voiceAdapter.isReadOnly = getShowContinue(position,
						voiceAdapter.showTime);
				view = voiceAdapter.getView(
						voiceAdapter.getData().indexOf(entity), null, null);
				break;
			case 1:
				houseAdapter.showTime = getShowTime(position);
				houseAdapter.isReadOnly = getShowContinue(position,
						houseAdapter.showTime);
				view = houseAdapter.getView(
						houseAdapter.getData().indexOf(entity), null, null);
				break;
			default:
				// Types with no child adapter get a generic placeholder row.
				view = inflater.inflate(R.layout.chat_item_unknown, null);
				break;

		}
		return view;
	}

	@Override
	public void refresh()
	{
		// Child adapters call this through RefreshMsgListener to redraw the whole list.
		notifyDataSetChanged();
	}

	@Override
	public void remove(EALLChatEntity entity)
	{
		// Child adapters call this through RemoveMsgListener; the message is taken out of this
		// adapter's list and the list is redrawn.
		getData().remove(entity);
		notifyDataSetChanged();
	}

	public void setListener()
	{

		// The location adapter registers only the remove listener; the other four register both.
		textAdapter.setRemoveMsgListener(this);
		textAdapter.setRefreshMsgListener(this);

		imageAdapter.setRemoveMsgListener(this);
		imageAdapter.setRefreshMsgListener(this);

		locationAdapter.setRemoveMsgListener(this);

		voiceAdapter.setRefreshMsgListener(this);
		voiceAdapter.setRemoveMsgListener(this);

		houseAdapter.setRemoveMsgListener(this);
		houseAdapter.setRefreshMsgListener(this);

	}

	public void unregisterMySensorListener()
	{
		// Only the voice adapter holds a sensor listener, so this call is passed to it alone.
		voiceAdapter.unregisterMySensorListener();
	}

}
