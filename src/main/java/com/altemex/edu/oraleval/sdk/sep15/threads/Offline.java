/*
 * Drives the oralEdu offline evaluation engine on its own handler thread, turning start, voice and
 * stop calls into queued messages handled in order. Each engine return code goes through
 * tryAddError, which records any non-NOERROR result under K_ERROR and marks the session stopped.
 * Nothing in this class removes that entry, so once it is set, stop no longer fetches a result.
 * The stopped flag keeps start from reopening a running session and lets quit stop the engine only
 * while a session is open.
 */
package com.altemex.edu.oraleval.sdk.sep15.threads;

import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import cn.yunzhisheng.oralEdu;

import com.altemex.edu.oraleval.sdk.sep15.IOralEvalSDK;
import com.altemex.edu.oraleval.sdk.sep15.OralEvalSDKFactory;
import com.altemex.edu.oraleval.sdk.sep15.utils.LogBuffer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Offline extends ThreadGetterHandler {
	static final int MSG_START = 1;
	static final int MSG_STOP = 2;
	static final int MSG_SEND_VOICE = 3;
	static final int MSG_QUIT = 4;
	
	public static final String TAG = "Offline-Thread";
	public static final String K_RESULT = "result";
	public static final String K_ERROR = "error";
	
	ConcurrentHashMap<String, Object> _status = new ConcurrentHashMap<>(3);
	
	public Offline(){
		super(new AutoStartHandlerThread("offline"));
		_ht = getThread();
	}
	
	public void start(String mode,String text){
		HashMap<String,String> map = new HashMap<>();
		map.put("mode", mode);
		map.put("text",text);
		obtainMessage(MSG_START,map).sendToTarget();
	}
	
	public void sendVoice(List<byte[]> datas) {
		obtainMessage(MSG_SEND_VOICE, datas).sendToTarget();
	}

	public void stop() {
		sendEmptyMessage(MSG_STOP);
	}
	
	/**
	 * Blocks the caller until the handler thread ends: MSG_QUIT runs after the queued messages,
	 * then join waits for the looper to exit, and the thread reference is dropped.
	 */
	public void quit(){
		sendEmptyMessage(MSG_QUIT);
		try {
			_ht.join();
		} catch (Exception e) {
		}
		_ht = null;
	}

	/**
	 * True when no engine session is open; starts true, is cleared by a successful MSG_START, and
	 * is set again by MSG_STOP or by any error.
	 */
	private boolean stopped = true;
	@Override
	public void handleMessage(Message msg) {
		LogBuffer.ONE.i(TAG, "to handle " + msg.what);
		switch (msg.what) {
		case MSG_START:  
			if(stopped){
				@SuppressWarnings("unchecked")
				Map<String, String> map = (Map<String, String>) msg.obj;
				// Runs only while stopped, so a second start during a running session is ignored;
				// the engine works in the factory's offline working directory.
				int ret = oralEdu.start(map.get("mode"), map.get("text"), OralEvalSDKFactory.OFFLINE_SDK_WORKING_DIR);
				tryAddError(ret);
				if(!hasError())
					stopped=false;
			}
			break;
		case MSG_SEND_VOICE:
			List<byte[]> datas = (List<byte[]>) msg.obj;
			if(null==datas){
				// A null voice list is recorded through getError(-4) and ends the session like any
				// other error.
				tryAddError(-4);
				return;
			}
			try {
			 
			// Feeds the chunks to the engine in order and stops at the first return code that maps
			// to an error. Because K_ERROR persists, after an earlier error only the first chunk
			// of a later list is fed.
			for(final byte[] data:datas){
				int r = oralEdu.recognize(data,data.length);
				Log.i(TAG, "Store.THIS.pcm.packCount():r:"+r);
				tryAddError(r);
				if(hasError()) break;
			}
			}catch (Exception e){
				LogBuffer.ONE.e(TAG, "MSG_SEND_VOICE:",e);
			}
			break;
		case MSG_STOP:
			// After an earlier error the engine is not stopped here and no result is stored.
			if(hasError())
				return;
			
			tryAddError(oralEdu.stop());
			if(hasError())
				return;
			stopped=true;
			// The result is stored under K_RESULT only after a clean stop.
			_status.put(K_RESULT, oralEdu.getResult());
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

	private boolean hasError(){
		return _status.containsKey(K_ERROR);
	}
	
	private void tryAddError(int code){
		IOralEvalSDK.OfflineSDKError error = oralEdu.getError(code);
		if(IOralEvalSDK.OfflineSDKError.NOERROR!=error){
			LogBuffer.ONE.e(TAG,"offline error :"+error);
			_status.put(K_ERROR, error);
			stopped=true;// if error happened ,need to be restarted
		}
	}
	
	private void safeClose(){
		// Stops the engine only while a session is open; an error already marked the session
		// stopped, so no stop call follows it.
		if(!stopped)
			oralEdu.stop();
	}
	
	public Map<String, Object> getResult() {
  		// Returns the live map that the handler thread updates, not a copy.
  		return _status;
	}

	private HandlerThread _ht;
}
