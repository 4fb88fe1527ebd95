/*
 * Builds one binary request packet: an 8-byte lead carrying the command Code, a 4-byte body
 * length, an attribute count, per-attribute 8-byte headers, the masked attribute values, an
 * optional raw body such as voice, and the 0x21 0x40 tail. ToBytes assembles a whole packet from
 * the stored attributes and body. The static put helpers instead write a voice packet into a
 * ByteBuffer piece by piece, so they must be called head, body, tail, then setFinalBodyLen to
 * patch the length.
 */
package com.altemex.edu.oraleval.sdk.sep15.privprotocol;

import com.altemex.edu.oraleval.sdk.sep15.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 请求对像
 * 
 */
public class Request {
	public int Code;

	public Request(int code, Set<Attribute> pAttrVec) {
		this(code, pAttrVec, new byte[0], 0, 0);
	}

	/**
	 * Copies bodylen bytes from body starting at _bodyoffset, so an out-of-range offset or length
	 * throws. The set is copied but its Attribute objects are shared, unlike getAttributes and
	 * setAttrubites, which clone each one. Attribute does not override equals, so two attributes
	 * with the same Code both stay in the set.
	 */
	public Request(int code, Set<Attribute> pAttrVec, byte[] body, int _bodyoffset, int bodylen) {
		this.Code = code;
		_body = new byte[bodylen];
		System.arraycopy(body, _bodyoffset, _body, 0, bodylen);
		_attrs = new HashSet<Attribute>(pAttrVec);
	}

	public Set<Attribute> getAttributes() {
		Set<Attribute> ret = new HashSet<Attribute>(_attrs.size());
		for (Attribute a : _attrs) {
			ret.add((Attribute) a.clone());
		}
		return ret;
	}

	public void setAttrubites(Set<Attribute> attrs) {
		_attrs.clear();
		for (Attribute a : attrs) {
			_attrs.add((Attribute) a.clone());
		}
	}

	public static final int START = 0x01;
	public static final int STOP = 0x10;
	public static final int RESUME = 0x11;
	public static final int CANCEL = 0x12;
	public static final int GET_RESULT = 0x13;

	/**
	 * Equals the 16 bytes written by putVoiceHeadButLeaveBodyLengthUnknown plus the 2-byte tail
	 * from putVoiceTail.
	 */
	public static final int VOICE_OVERHEAD = 18;
	public static final int STOP_ASYNC = 0xE0;


	byte[] _body;
	Set<Attribute> _attrs;


	public static void putVoiceHeadButLeaveBodyLengthUnknown(ByteBuffer buffer) {
		// ex: 4D400201110100000000 00000000
		buffer.put((byte) 0x4d);
		buffer.put((byte) 0x40);
		buffer.put((byte) 0x2);
		buffer.put((byte) 0x1);
		buffer.put((byte) 0x11);
		buffer.put((byte) 0x1);
		buffer.put((byte) 0x0);
		buffer.put((byte) 0x0);
		buffer.putInt(0);// allBodyLen 整个包体长度从下一个字段到包尾
		buffer.putInt(0);// attr count 可以一直是0
		
	}

	public static void putVoiceBody(ByteBuffer buffer ,byte[] voice){
		buffer.put(voice);
	}
	
	public static void putVoiceTail(ByteBuffer buffer){
		buffer.put((byte) 0x21);
		buffer.put((byte) 0x40);
	}
	
	/**
	 * Assumes the head was written at position 0: the length field sits at offsets 8-11 and counts
	 * everything after it. E.g. 100 voice bytes end at 118, so 106 is written (4 count + 100 voice
	 * + 2 tail). The position is then restored so writing can continue.
	 */
	public static void setFinalBodyLen(ByteBuffer buffer){
		int eob = buffer.position();
		buffer.position(8);
		Utils.WriteInt(eob-12, buffer);
		buffer.position(eob);
	}
	
	public byte[] ToBytes() {
		try {
			ByteArrayOutputStream req = new ByteArrayOutputStream(1500);
			req.write((byte) 0x4d);// M
			req.write((byte) 0x40);// @
			req.write((byte) 0x2);

			req.write((byte) 0x1);
			req.write((byte) Code);
			req.write((byte) 0x1);
			req.write((byte) 0x0);
			req.write((byte) 0x0);

			int bodyLen = _body.length;

			// Values and codes are gathered in one pass, so index i in both lists refers to the
			// same attribute, whatever order the HashSet iterates in.
			List<byte[]> bAttrs = new ArrayList<byte[]>(_attrs.size());
			byte[] attrCodes = new byte[_attrs.size()];
			int codeO = 0;
			for (Attribute attr : _attrs) {
				bAttrs.add(attr.getBody());
				attrCodes[codeO++] = (byte) attr.Code;
			}

			// bodyLen covers the count, attribute headers, values, body and tail, but not the 12
			// bytes before it; e.g. one 5-byte attribute and no body gives 2+4+8+5 = 19, for a
			// 31-byte packet.
			bodyLen += 2; // end of buff
			bodyLen += 4; // attr count
			for (int i = 0; i < bAttrs.size(); i++) {
				byte[] bAttrv = bAttrs.get(i);
				bodyLen += 8; // attr type
				bodyLen += bAttrv.length; // 属性内容的长度
			}
			Utils.WriteInt(bodyLen, req);
			Utils.WriteInt(_attrs.size(), req);

			// All attribute headers come first, then all values in the same order; each header
			// length is the masked value length, which equals the raw byte count.
			for (int i = 0; i < bAttrs.size(); i++) {
				byte[] bAttrv = bAttrs.get(i);

				req.write(attrCodes[i]);
				req.write((byte) 0x0);
				req.write((byte) 0x0);
				req.write((byte) 0x0);
				// attr
				Utils.WriteInt(bAttrv.length, req);
			}

			for(byte[] bAttrv:bAttrs){
				req.write(bAttrv, 0, bAttrv.length);
			}
			

			req.write(_body, 0, _body.length); // 加入voice数据
			req.write((byte) 0x21);
			req.write((byte) 0x40);
			req.flush();
			return req.toByteArray();
		} catch (IOException e) {
		}
		// Reached only when an IOException was caught, so callers get null instead of a packet.
		return null;
	}


}
