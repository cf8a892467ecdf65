/*
 * Control that stores analytics events and later uploads them in one batch through the shared api,
 * deleting them locally once the upload call returns.
 */
package com.dalmevio.chow.ui.control;

import com.dalmevio.chow.im.db.EventEntity;
import com.dalmevio.chow.proxy.AsyncMethod;
import com.dalmevio.chow.proxy.MessageProxy;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class AnalyseControl extends BaseControl {

	public AnalyseControl(MessageProxy proxy) {
		super(proxy);
	}

	@AsyncMethod
	public void save(EventEntity event) {
		event.save();
	}

	@AsyncMethod
	public void uploadLogs() {
		try {
			// The upload reads every stored event, not only the events saved since the last
			// upload.
			List<EventEntity> logs = EventEntity.listAll(EventEntity.class);
			List<EventEntity.EventEntityBuilder> builders = new ArrayList<>();
			for (EventEntity event : logs) {
				builders.add(event.toEventEntityBuilder());
			}
			// Deletion runs only after api.uploadLog returns. If it throws, the catch skips the
			// deletes, so the events stay stored for the next attempt.
			if (!builders.isEmpty()) {
				api.uploadLog(builders);
				for (EventEntity event : logs) {
					event.delete();
				}
			}
		} catch (Exception e) {
			// Errors here are only logged. They are not routed through handleException, so nothing
			// reaches the UI.
			Logger.i("log", e.getMessage());
		}
	}

}
