/*
 * Data holder that links a sale house and an agent to the erp house and user ids, with creation
 * and update times and a server code. It is Serializable, so instances can travel in Bundles and
 * Intents. Getters and setters use snake_case names such as getErp_house_id, which differ from the
 * camelCase fields they read and write.
 */
package com.dalmevio.chow.ui.adapter;

import com.dalmevio.chow.entity.ParserEntity;

import java.io.Serializable;

public class SaleHouseToErpEntity implements ParserEntity, Serializable {

   private String servercode;
   /**
    * Both times are kept as long values; this class fixes no unit or epoch for them.
    */
   private long createTime;
   private String erpHouseId;
   private String erpUserId;
   private int id;
   private int saleHouseId;
   private int agentId;
   private long updateTime;

   public int getAgent_id() {
      return agentId;
   }

   public long getCreate_time() {
      return createTime;
   }

   public String getErp_house_id() {
      return erpHouseId;
   }

   public String getErp_user_id() {
      return erpUserId;
   }

   public int getId() {
      return id;
   }

   public int getSale_house_id() {
      return saleHouseId;
   }

   public String getServercode() {
      return servercode;
   }

   public long getUpdate_time() {
      return updateTime;
   }

   public void setAgent_id(int agentId) {
      this.agentId = agentId;
   }

   public void setCreate_time(long createTime) {
      this.createTime = createTime;
   }

   /**
    * The parameter is named house_id, but the value is stored in erpHouseId.
    */
   public void setErp_house_id(String house_id) {
      this.erpHouseId = house_id;
   }

   public void setErp_user_id(String erp_user_id) {
      this.erpUserId = erp_user_id;
   }

   public void setId(int id) {
      this.id = id;
   }

   public void setSale_house_id(int saleHouseId) {
      this.saleHouseId = saleHouseId;
   }

   public void setServercode(String servercode) {
      this.servercode = servercode;
   }

   public void setUpdate_time(long updateTime) {
      this.updateTime = updateTime;
   }
}
