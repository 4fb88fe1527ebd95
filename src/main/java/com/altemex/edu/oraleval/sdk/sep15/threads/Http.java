/*
 * Runs an HTTP evaluation session on its own handler thread: public methods only post messages,
 * and handleMessage runs them in order, so voice posted before stop is buffered before the stream
 * ends. MSG_START connects and attaches a SimpleReadWriteStream that later MSG_SEND_VOICE messages
 * fill. MSG_STOP ends that stream, reconnects, sends, and copies the response fields into _status.
 * Failures never reach the caller as exceptions; they land in _status as an SDKError under
 * K_SDK_EXCEPTION, and callers poll getResult and isConnected. start must come first, since it
 * supplies the connection every handler uses.
 */
package com.altemex.edu.oraleval.sdk.sep15.threads;

import android.os.HandlerThread;
import android.os.Message;

import com.altemex.edu.oraleval.sdk.sep15.SDKError;
import com.altemex.edu.oraleval.sdk.sep15.utils.LogBuffer;
import com.altemex.edu.oraleval.sdk.sep15.utils.SimpleReadWriteStream;
import com.altemex.edu.oraleval.sdk.sep15.utils.http.HttpConnection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Http extends ThreadGetterHandler {
	static final int MSG_START = 1;
	static final int MSG_STOP = 2;
	static final int MSG_SEND_VOICE = 3;
	static final int MSG_QUIT = 4;

	public static final String TAG = "HTTP-Thread";
	public static final String K_HTTP_CONNECTED = "isconnected";
	public static final String K_HTTP_CODE = "code";
	public static final String K_HTTP_RESULT = "result";
	public static final String K_HTTP_ERROR = "error";
	public static final String K_URL = "url";
	public static final String K_SDK_EXCEPTION = "exception";

	/**
	 * The handler thread writes this map while callers of getResult and isConnected read the same
	 * live map. ConcurrentHashMap rejects null values, which is why each response field is
	 * null-checked before put.
	 */
	ConcurrentHashMap<String, Object> _status = new ConcurrentHashMap<>(3);

	private final String _host;

	/**
	 * Created only on a successful MSG_START; while it is null, stop and voice messages are
	 * ignored.
	 */
	SimpleReadWriteStream _voiceRDWR;

	private HttpConnection _con;
	private HandlerThread _ht;// 本线程用到的HandlerThread,用於退出;

	public Http(String host) {
		super(new AutoStartHandlerThread("http"));
		this._host = host;
		this._ht = getThread();// 本线程用到的HandlerThread
	}

	@Override
	public void handleMessage(Message msg) {
		LogBuffer.ONE.i(TAG, "to handle " + msg.what);
		switch (msg.what) {
		case MSG_START:
			try {
				_con.connect(_host);
				_status.put(K_HTTP_CONNECTED, true);

				_voiceRDWR = new SimpleReadWriteStream();
				_con.setVoice(_voiceRDWR);

			} catch (Exception e) {
				// Connect failures use code -7, as do reconnect failures in MSG_STOP; send
				// failures use -9 and response failures -8.
				_status.put(K_SDK_EXCEPTION, new SDKError(SDKError.Category.Network, -7, e));

				_status.put(K_HTTP_CONNECTED, false);

				safeClose();
			}
			break;
		case MSG_STOP: {
			// just stop sending voice , but start getting return message
			if (null == _voiceRDWR)
				break;
			// Marks the voice stream finished; from here on MSG_SEND_VOICE drops further data
			// because isEndWrite is true.
			_voiceRDWR.endWrite();
			// connect again for getting response
			try {
				_con.connect();
			} catch (Exception e) {
				_status.put(K_SDK_EXCEPTION, new SDKError(SDKError.Category.Network, -7, e));
				// Returning skips the send and response steps, leaving the exception as the only
				// outcome in _status.
				return;
			}
			try {
				_con.send();
				_con.flush();
			} catch (Exception e) {
				_status.put(K_SDK_EXCEPTION, new SDKError(SDKError.Category.Network, -9, e));
				return;
			}

			try {
				HashMap map = _con.getResponse();
				if (null != map.get(HttpConnection.PLAY_URL)) {
					LogBuffer.ONE.i(TAG, "url:" + map.get(HttpConnection.PLAY_URL));
					_status.put(K_URL, map.get(HttpConnection.PLAY_URL));
				}
				if (null != map.get(HttpConnection.CODE)) {
					LogBuffer.ONE.i(TAG, "http status code:" + map.get(HttpConnection.CODE));
					_status.put(K_HTTP_CODE, map.get(HttpConnection.CODE));
				}

				if (null != map.get(HttpConnection.ERROR)) {
					LogBuffer.ONE.i(TAG, "error msg:" + map.get(HttpConnection.ERROR));
					_status.put(K_HTTP_ERROR, map.get(HttpConnection.ERROR));
				}

				if (null != map.get(HttpConnection.EVAL_RESULT)) {
					LogBuffer.ONE.i(TAG, "result:" + map.get(HttpConnection.EVAL_RESULT));
					_status.put(K_HTTP_RESULT, map.get(HttpConnection.EVAL_RESULT));
				}
			} catch (Exception e) {
				_status.put(K_SDK_EXCEPTION, new SDKError(SDKError.Category.Network, -8, e));
				return;
			}
		}
			break;
		case MSG_SEND_VOICE:
			// Voice that arrives before a successful start or after stop is silently dropped.
			if (null == _voiceRDWR || _voiceRDWR.isEndWrite())
				break;
			List<byte[]> datas = (List<byte[]>) msg.obj;
			for (byte[] data : datas) {
				_voiceRDWR.write(data, 0, data.length);
			}
			int length = 0;
			for (byte[] pack : datas) {
				length += pack.length;
			}
			LogBuffer.ONE.i(TAG, "send " + length + " bytes voices to buffer");
			break;
		case MSG_QUIT:
			safeClose();
			_ht.quit();
			break;
		default:
			LogBuffer.ONE.w(TAG, "unhandled message:" + msg.what);
			break;
		}
	}

	private void safeClose() {
		try {
			_con.close();
		} catch (Exception e) {
		}
	}

	/**
	 * start the http stream
	 * 
	 * @param con
	 *            the connection obj
	 */
	public void start(HttpConnection con) {
		// Assigned before posting, since MSG_START uses the connection as soon as it runs.
		this._con = con;
		sendEmptyMessage(MSG_START);
	}

	public void stop() {
		sendEmptyMessage(MSG_STOP);
	}

	public void quit() {
		// Unlike close, this quits the looper straight from the calling thread, so messages still
		// queued are discarded, and it closes the connection here rather than on the handler
		// thread.
		_ht.quit();
		safeClose();
	}

	public boolean isConnected() {
		return Boolean.TRUE.equals(_status.get(K_HTTP_CONNECTED));
	}

	public void sendVoice(List<byte[]> data) {
		obtainMessage(MSG_SEND_VOICE, data).sendToTarget();
	}

	public Map<String, Object> getResult() {
		// Returns the live status map, not a snapshot; its entries change as the handler thread
		// processes messages.
		return _status;
	}

	public void close() {
		// Posts MSG_QUIT behind any queued messages, so pending voice and stop are handled before
		// the connection closes and the thread quits.
		sendEmptyMessage(MSG_QUIT);
	}

}
