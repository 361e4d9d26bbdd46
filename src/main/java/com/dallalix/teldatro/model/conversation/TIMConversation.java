/*
 * Conversation record with an identifier, a peer id and a type; only same-package code can set
 * peer and type.
 */
package com.dallalix.teldatro.model.conversation;

// 会话实体

public class TIMConversation{

	private static final String tag = "TIMConversation";
	/**
	 * identifer and peer start as empty strings, while type stays null until setType runs.
	 */
	private String identifer = ""; //会话唯一标识
	private String peer = ""; //此会话的聊天对象ID，单聊为用户ID，群组为群组号
	private String type; //会话类型

	public void setIdentifer(String identifer) {
		this.identifer = identifer;
	}
	protected String getIdentifer() {
		return this.identifer;
	}

	public String getPeer() {
		return peer;
	}
	void setPeer(String peer) {
		this.peer = peer;
	}

	public String getType() {
		return type;
	}
	void setType(String type) {
		this.type = type;
	}

}
