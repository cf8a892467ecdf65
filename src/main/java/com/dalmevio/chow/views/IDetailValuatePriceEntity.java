/*
 * Adds the agent and the descriptive text that DetailValuatePriceView shows below the price block.
 */
package com.dalmevio.chow.views;

import android.content.Context;

import com.dalmevio.chow.entity.AgentBase;

public interface IDetailValuatePriceEntity extends IDetailValuatePriceAutoEntity {
    AgentBase getAgent(Context context);

    String getContent(Context context);

}
