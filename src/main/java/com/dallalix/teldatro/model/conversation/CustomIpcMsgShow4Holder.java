/*
 * Renders an IPC system message as one centred line instead of a chat bubble. showMessage picks
 * the wording from the entity's userAction code and builds it as HTML, with anchors whose href
 * values act as tags such as ipc_sender, ipc_invite and ipc_click. dealSpan then replaces each
 * anchor's URLSpan with an IpcClickSpan that carries the tag, the video URL and an identity.
 * htmlText escapes names before they go into the markup.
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

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.adapter.ChatAdapter;
import com.dallalix.teldatro.widgets.span.IpcClickSpan;
import com.teldatro.model.conversation.CustomIpcMsg;
import com.teldatro.model.conversation.UserEasyEntity;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.StringUtils;

public class CustomIpcMsgShow4Holder extends MsgShow4Holder<CustomIpcMsg> {
	public CustomIpcMsgShow4Holder(CustomIpcMsg messageEntity) {
		super(messageEntity);
	}

	@Override
	public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
		viewHolder.leftPanel.setVisibility(View.GONE);
		viewHolder.rightPanel.setVisibility(View.GONE);
		viewHolder.systemMessage.setVisibility(View.VISIBLE);
		// Both the entity and its IPC part must be present; otherwise the panels are still hidden
		// but no text is set.
		if (msgEntity.entity != null && msgEntity.ipcEntity != null) {
			boolean same = msgEntity.isSelf();

			StringBuilder builder = new StringBuilder();
			switch (msgEntity.entity.userAction) {
				case 0x00000101:
					if (same) {
						builder.append(context.getResources().getString(R.string.ipc_invite_tip_0));
					} else {
						builder.append(
								"<a href='ipc_sender'>" + htmlText(msgEntity.ipcEntity.sender.name) + "</a>");
						builder.append(context.getResources().getString(R.string.ipc_invite_tip_2));
					}
					if (!ListUtils.isEmpty(msgEntity.ipcEntity.invitePeoples)) {
						for (UserEasyEntity user : msgEntity.ipcEntity.invitePeoples) {
							builder.append("<a href='ipc_invite'>" + htmlText(user.name) + "</a>、");
						}
						// Drops the trailing separator the loop leaves: with invitees A and B the
						// builder ends in 'A</a>、…B</a>、', and only the final '、' is removed.
						builder.deleteCharAt(builder.length() - 1);
					}
					if (same) {
						builder.append(context.getResources().getString(R.string.ipc_invite_tip_1));
					} else {
						builder.append(".");
						builder.append("<a href='ipc_click'>" + context.getResources().getString(R.string.ipc_click_enter) + "</a>");
					}
					viewHolder.systemMessage.setText(Html.fromHtml(builder.toString()));
					dealSpan(viewHolder.systemMessage, context);

					break;
				case 0x00000102:
					if (same) {
						// When the current user is the one leaving, the text is plain and has no
						// links, so dealSpan is skipped.
						viewHolder.systemMessage.setText(context.getResources().getString(R.string.ipc_me_exit));
					} else {
						builder.append("<a href='ipc_sender'>" + htmlText(msgEntity.ipcEntity.sender.name) + "</a>")
								.append(context.getResources().getString(R.string.ipc_member_exit));
						viewHolder.systemMessage.setText(Html.fromHtml(builder.toString()));
						dealSpan(viewHolder.systemMessage, context);
					}
					break;
			}
			// setMovementMethod in dealSpan turns these flags on, and they are turned off here on
			// both branches.
			viewHolder.systemMessage.setFocusable(false);
			viewHolder.systemMessage.setClickable(false);
			viewHolder.systemMessage.setLongClickable(false);
		}
	}

	public void dealSpan(TextView textView, final Context mContext) {
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		CharSequence text = textView.getText();
		int end = text.length();
		// setMovementMethod ran first, so the TextView now holds its text as a Spannable, which
		// this cast relies on.
		Spannable spannable = (Spannable) textView.getText();
		URLSpan[] urlSpans = spannable.getSpans(0, end, URLSpan.class);
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
				text);
		// The copy loses every span, and only click spans are put back at the old URLSpan
		// positions.
		spannableStringBuilder.clearSpans();
		for (URLSpan urlSpan : urlSpans) {
			// The identity passed is c2cIdentity, or groupIdentity when c2cIdentity is blank.
			IpcClickSpan clickableSpan = new IpcClickSpan(
					urlSpan.getURL(), msgEntity.ipcEntity.videoUrl,
					StringUtils.isBlank(msgEntity.ipcEntity.c2cIdentity)
							? msgEntity.ipcEntity.groupIdentity
							: msgEntity.ipcEntity.c2cIdentity, mContext);
			spannableStringBuilder.setSpan(clickableSpan,
					spannable.getSpanStart(urlSpan),
					spannable.getSpanEnd(urlSpan),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		textView.setText(spannableStringBuilder);
	}

	/**
	 * Escapes characters such as < and & so a name cannot alter the anchor markup; null is
	 * returned as is.
	 */
	private static String htmlText(String value) {
		return value == null ? null : TextUtils.htmlEncode(value);
	}
}
