/*
 * Builds the centred system line for a group tip message. The summary text is set first, and the
 * line built from the tip type replaces it at the end. Each user named in the line is wrapped in
 * an anchor with the tag im_user. dealSpan then turns every anchor into an ImClickSpan holding
 * that tag. Names come from the operator's nickname, from the changed-user map through getName, or
 * from a profile lookup when the group owner changes.
 */
package com.dallalix.teldatro.model.conversation;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.adapter.ChatAdapter;
import com.dallalix.teldatro.widgets.span.ImClickSpan;
import com.teldatro.model.conversation.GroupTipMessage;
import com.teldatro.model.ungroup.User;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.UserProfileUtils;
import com.tencent.TIMGroupTipsElem;
import com.tencent.TIMGroupTipsElemGroupInfo;
import com.tencent.TIMUserProfile;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GroupTipMsgShow4Holder extends MsgShow4Holder<GroupTipMessage> {

	public GroupTipMsgShow4Holder(GroupTipMessage messageEntity) {
		super(messageEntity);
	}

	@Override
	public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
		viewHolder.leftPanel.setVisibility(View.GONE);
		viewHolder.rightPanel.setVisibility(View.GONE);
		viewHolder.systemMessage.setVisibility(View.VISIBLE);
		viewHolder.systemMessage.setText(msgEntity.getSummary(context));
		TIMGroupTipsElem mElem = (TIMGroupTipsElem) msgEntity.message.getElement(0);
		StringBuilder builder = new StringBuilder();
		// Iterates the changed-user map, which the Kick, Join and ModifyMemberInfo branches read.
		// Names appear in the map's iteration order.
		Iterator<Map.Entry<String, TIMUserProfile>> memberIt = mElem.getChangedUserInfo().entrySet().iterator();
		switch (mElem.getTipsType()) {
			case SetAdmin:
			case CancelAdmin:
				builder.append(BaseApplication.getContext().getString(R.string.summary_group_admin_change));
				break;
			case Quit:
				builder.append("<a href='im_user'>" + htmlText(mElem.getOpUserInfo().getNickName()) + "</a>"
						+ BaseApplication.getContext().getResources().getString(R.string.summary_group_mem_quit));
				break;
			case Kick:
				while (memberIt.hasNext()) {
					TIMUserProfile entry = memberIt.next().getValue();
					// For example, a kick of users with nicknames "Ann" and "" (identifier "u2")
					// builds '<a…>Ann</a>、<a…>u2</a>、' before the trailing '、' is trimmed.
					builder.append("<a href='im_user'>" + htmlText(getName(entry)) + "</a>、");
				}
				if (builder.length() > 0) {
					builder.deleteCharAt(builder.length() - 1);
				}
				builder.append(BaseApplication.getContext().getString(R.string.summary_group_mem_kick));
				break;
			case Join:
				// The operator is linked first, then the invite text, then each added member.
				builder.append("<a href='im_user'>" + htmlText(mElem.getOpUserInfo().getNickName()) + "</a>"
						+ BaseApplication.getContext().getResources().getString(R.string.invite));
				while (memberIt.hasNext()) {
					TIMUserProfile entry = memberIt.next().getValue();
					builder.append("<a href='im_user'>" + htmlText(getName(entry)) + "</a>、");
				}
				if (builder.length() > 0) {
					builder.deleteCharAt(builder.length() - 1);
				}
				builder.append(BaseApplication.getContext().getString(R.string.summary_group_mem_add));
				break;
			case ModifyMemberInfo:
				while (memberIt.hasNext()) {
					TIMUserProfile entry = memberIt.next().getValue();
					builder.append("<a href='im_user'>" + htmlText(getName(entry)) + "</a>、");
				}
				if (builder.length() > 0) {
					builder.deleteCharAt(builder.length() - 1);
				}
				builder.append(BaseApplication.getContext().getString(R.string.summary_group_mem_modify));
				break;
			case ModifyGroupInfo:
				// Only the first entry of the group-info list is shown.
				TIMGroupTipsElemGroupInfo tipGroupInfo = mElem.getGroupInfoList().get(0);
				switch (tipGroupInfo.getType()) {
					case ModifyName:
						builder.append("<a href='im_user'>" + htmlText(mElem.getOpUserInfo().getNickName()) + "</a>"
								+ BaseApplication.getContext().getString(R.string.modify_group_name) + "\"" + htmlText((tipGroupInfo).getContent()) + "\"");
						break;
					case ModifyOwner:
						// The tip's content is used as a user identifier and looked up to get the
						// new owner's display name. If the lookup returns nothing, no text is
						// added for this case.
						List<User> owners = UserProfileUtils.getInstance(context).getUserInfos(Arrays.asList(tipGroupInfo.getContent()));
						if (!ListUtils.isEmpty(owners)) {
							User owner = owners.get(0);
							builder.append("<a href='im_user'>" + htmlText(mElem.getOpUserInfo().getNickName()) + "</a>"
									+ BaseApplication.getContext().getString(R.string.im_group_owner_change));
							builder.append("<a href='im_user'>" + htmlText(owner.getShowName()) + "</a>");
						}
						break;
					case ModifyIntroduction:
						builder.append("<a href='im_user'>" + htmlText(mElem.getOpUserInfo().getNickName()) + "</a>"
								+ BaseApplication.getContext().getString(R.string.modify_group_info) + "\"" + htmlText(tipGroupInfo.getContent()) + "\"");
						break;
					default:
						builder.append(BaseApplication.getContext().getString(R.string.summary_group_info_change));
						break;
				}
				break;
		}

		// Html.fromHtml turns each anchor into a URLSpan, which dealSpan replaces next.
		viewHolder.systemMessage.setText(Html.fromHtml(builder.toString()));
		dealSpan(viewHolder.systemMessage, context);
		viewHolder.systemMessage.setFocusable(false);
		viewHolder.systemMessage.setClickable(false);
		viewHolder.systemMessage.setLongClickable(false);
	}

	public void dealSpan(TextView textView, final Context mContext) {
		// Setting the movement method first makes the TextView keep its text as a Spannable, so
		// the cast below works.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		CharSequence text = textView.getText();
		int end = text.length();
		Spannable spannable = (Spannable) textView.getText();
		URLSpan[] urlSpans = spannable.getSpans(0, end, URLSpan.class);
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
				text);
		// Every span is cleared from the copy, and only the new click spans are added back at the
		// URLSpans' original start and end.
		spannableStringBuilder.clearSpans();
		for (URLSpan urlSpan : urlSpans) {
			// Each click span gets the anchor's href, which here is always im_user, and the
			// context.
			ImClickSpan clickableSpan = new ImClickSpan(
					urlSpan.getURL(), mContext);
			spannableStringBuilder.setSpan(clickableSpan,
					spannable.getSpanStart(urlSpan),
					spannable.getSpanEnd(urlSpan),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		textView.setText(spannableStringBuilder);
	}

	private static String htmlText(String value) {
		// Escapes characters such as < and & so a name or group text cannot change the markup;
		// null is returned as is.
		return value == null ? null : TextUtils.htmlEncode(value);
	}

	public String getName(TIMUserProfile user) {
		// Uses the identifier when the nickname is exactly the empty string, so the anchor never
		// shows an empty name for such a user.
		if (user.getNickName().equals("")) {
			return user.getIdentifier();
		} else {
			return user.getNickName();
		}
	}

}
