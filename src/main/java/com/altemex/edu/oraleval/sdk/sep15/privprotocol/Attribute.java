/*
 * Models one tagged field of the private request protocol: an integer Code plus a string Value,
 * whose Code and masked body Request.ToBytes uses. An attribute built with the (Code, Value)
 * constructor can be cloned and encoded. The length-only constructor leaves Value null, so
 * getHeader and getBody would throw on such an instance and only getBodyLength works.
 */
package com.altemex.edu.oraleval.sdk.sep15.privprotocol;

public class Attribute {
	/**
	 * Fallback length, reported by getBodyLength only while Value is null.
	 */
	private int _bodyLen = 0;
	public Attribute(int len) {
		_bodyLen = len;
	}

	public int Code;
	public String Value;

	public Attribute(int i, String Value) {
		this.Code = i;
		this.Value = Value;
	}

	@Override
	public Object clone() {
		return new Attribute(this.Code, this.Value);
	}

	public int getBodyLength() {
		// Counts the chars of Value, not its encoded bytes, so for non-ASCII text this can differ
		// from the length getHeader writes.
		if (Value != null)
			return (Value.length());
		else
			return _bodyLen;
	}

	/**
	 * Layout: byte 0 holds the low 8 bits of Code, bytes 1-3 stay zero, and bytes 4-7 hold the
	 * encoded Value length big-endian; e.g. Value "abc" gives 00 00 00 03.
	 */
	public byte[] getHeader() {
		byte[] HeaderBuff = new byte[8];

		HeaderBuff[0] = (byte) Code;

		// Uses the platform default charset, the same encoding that getBody masks.
		int datalen = Value.getBytes().length;

		HeaderBuff[4] = (byte) ((datalen & 0xFF000000) >> 24);
		HeaderBuff[5] = (byte) ((datalen & 0x00FF0000) >> 16);
		HeaderBuff[6] = (byte) ((datalen & 0x0000FF00) >> 8);
		HeaderBuff[7] = (byte) (datalen & 0x000000FF);
		return HeaderBuff;
	}

	public byte[] getBody() {
		byte[] bytes;
		// getBytes returns a new array on each call, so masking it in place leaves Value
		// untouched.
		bytes = Value.getBytes();
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] ^= 64; // mask
		}
		return bytes;
	}

	static public final byte MAXSUPATTRNUM = (byte) 0xFF;
	static public final byte CURRSUPATTRNUM = 0xE;

	static public final byte SSUP_ENCRYPT = 0x00;
	static public final byte SSUP_DECODE = 0x01;
	static public final byte SSUP_AUDIO_ENC_METH = 0x02;
	static public final byte SSUP_AUDIO_FMT_SET = 0x03;
	static public final byte SSUP_RSP_FMT_SET = 0x04;
	static public final byte SSUP_RSP_ENC_METH = 0x05;
	static public final byte SSUP_RST_NUM = 0x06;
	static public final byte SSUP_GRAM_FMT_SET = 0x07;
	static public final byte SSUP_CFD_SET = 0x08;
	static public final byte SSUP_SUB_CAGA_SET = 0x09;
	static public final byte SSUP_ENT_SET = 0x0A;
	static public final byte SSUP_WAIT_TIMEOUT = 0x0B;
	static public final byte SSUP_IMEI_SET = 0x0C;
	static public final byte SSUP_APP_KEY = 0x0D;
	static public final byte SSUP_ASR_OPT_PACKAGE_NAME = 0x0E;
	static public final byte SSUP_ASR_OPT_CARRIER = 0x0F;
	static public final byte SSUP_ASR_OPT_NETWORK_TYPE = 0x10;
	static public final byte SSUP_ASR_OPT_DEVICE_OS = 0x11;

	static public final byte SSUP_USER_ID = 0x12;

	static public final byte SSUP_COLLECTED_INFO = 0x13;
	static public final byte SSUP_REQ_RSP_ENTITY = 0x14;
	static public final byte SSUP_RSP_AUDIO_URL = 0x15;
	static public final byte SSUP_MODEL_TYPE = 0x16;
	static public final byte SSUP_USRDATA_FLAG = 0x17;

	static public final byte SSUP_ORAL_EVAL_TEXT = 0x18;
	static public final byte SSUP_ORAL_TASK_TYPE = 0x19;
	static public final byte SSUP_ORAL_EX1 = 0x1A;
	static public final byte SSUP_ORAL_EX2 = 0x1B;

	static public final byte SSUP_SESSION_ID = 0x1C;
	static public final byte SSUP_AUTO_LONG_MODE = 0x1D;

	static public final byte SSUP_IP_AND_PORT = (byte) 0xDA;
}
