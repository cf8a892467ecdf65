/*
 * Holds one house contract as read from data: summary strings, a fee list and fee totals, the
 * steps of the contract schedule, and the agent and customer contacts. All values are stored as
 * given; no method checks or combines them. The nested static classes describe the list entries
 * and sub-objects and can be created without a HouseContractInfo instance.
 */
package com.dalmevio.chow.entity;

import java.util.List;

/**
 * Implements ParserEntity but not Serializable, unlike HouseBuyDetailEntity, so an instance is not
 * java.io.Serializable.
 */
public class HouseContractInfo implements ParserEntity {

    private String title;
    private String type;
    private String status;
    private String house_id;
    /**
     * schedule is a single string kept apart from the contract_schedule list; nothing here derives
     * one from the other.
     */
    private String schedule;
    /**
     * sale_price and the fee amounts are text, so any arithmetic needs callers to parse them
     * first.
     */
    private String sale_price;


    private List<FeeListEntity> fee_list;

    /**
     * fee_info holds totals separate from fee_list; nothing checks that the two agree.
     */
    private FeeInfoEntity fee_info;

    /**
     * contract_schedule and fee_list stay null when never set, and the getters return the stored
     * reference itself.
     */
    private List<ContractScheduleEntity> contract_schedule;


    /**
     * Agent and customer share the UserInfo type, each with only a name and a phone.
     */
    private UserInfo agent_info;
    private UserInfo customer_info;


    public UserInfo getAgent_info() {
        return agent_info;
    }

    public void setAgent_info(UserInfo agent_info) {
        this.agent_info = agent_info;
    }

    public List<ContractScheduleEntity> getContract_schedule() {
        return contract_schedule;
    }

    public void setContract_schedule(List<ContractScheduleEntity> contract_schedule) {
        this.contract_schedule = contract_schedule;
    }

    public UserInfo getCustomer_info() {
        return customer_info;
    }

    public void setCustomer_info(UserInfo customer_info) {
        this.customer_info = customer_info;
    }

    public FeeInfoEntity getFee_info() {
        return fee_info;
    }

    public void setFee_info(FeeInfoEntity fee_info) {
        this.fee_info = fee_info;
    }

    public List<FeeListEntity> getFee_list() {
        return fee_list;
    }

    public void setFee_list(List<FeeListEntity> fee_list) {
        this.fee_list = fee_list;
    }


    public String getHouse_id() {
        return house_id;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getSchedule() {
        return schedule;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * One fee entry; collection_date is a long that stays 0 when it is never set.
     */
    public static class FeeListEntity {
        private String fee;
        private String fee_name;
        private long collection_date;

        public long getCollection_date() {
            return collection_date;
        }

        public String getFee() {
            return fee;
        }

        public String getFee_name() {
            return fee_name;
        }

        public void setCollection_date(long collection_date) {
            this.collection_date = collection_date;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setFee_name(String fee_name) {
            this.fee_name = fee_name;
        }
    }

    /**
     * Received, not-received and receivable amounts, all strings with no computed relation between
     * them.
     */
    public static class FeeInfoEntity {

        private String not_received_fee;
        private String receivable_fee;
        private String received_fee;

        public String getNot_received_fee() {
            return not_received_fee;
        }

        public String getReceivable_fee() {
            return receivable_fee;
        }

        public String getReceived_fee() {
            return received_fee;
        }

        public void setNot_received_fee(String not_received_fee) {
            this.not_received_fee = not_received_fee;
        }

        public void setReceivable_fee(String receivable_fee) {
            this.receivable_fee = receivable_fee;
        }

        public void setReceived_fee(String received_fee) {
            this.received_fee = received_fee;
        }
    }

    /**
     * One step of the contract schedule; status is free text and complete_time stays 0 until set.
     */
    public static class ContractScheduleEntity {

        private String status;
        private long complete_time;
        private String name;

        public long getComplete_time() {
            return complete_time;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public void setComplete_time(long complete_time) {
            this.complete_time = complete_time;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Contact pair used for both agent_info and customer_info.
     */
    public static class UserInfo {

        private String user_name;
        private String phone;

        public String getPhone() {
            return phone;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
