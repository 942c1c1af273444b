/*
 * Holds one BaseResp reference, stored unchanged in a public field.
 */
package me.welrelio.android.event;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXLoginConfirmedEvent {
	
	public BaseResp resp;

	public WXLoginConfirmedEvent(BaseResp resp) {
		this.resp = resp;
	}
	
}
