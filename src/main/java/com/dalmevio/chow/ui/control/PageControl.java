/*
 * Backs the app's paged and one-shot list screens: each public method calls the api object, puts
 * the result in modelMap and then sends named notices through sendNoticeMessage so a listener can
 * read the model and refresh its view. First pages are stored under key 1 and later pages under
 * key 2; a few methods add extra values under other keys such as "entity", "hint" or a GInteger
 * key of 3. All paged lists share one cursor, pageIndex: a first-page method resets it to 1 and
 * post-increments it in the request, and each matching more method requests the page it names and
 * advances it again. A screen must therefore call the first-page method before its more method,
 * and only one paged list should drive an instance at a time. Failures go to handleException, and
 * list methods also roll the cursor back and send a fail notice. Each page is classed as full,
 * partial or empty by comparing its size with the page size.
 */
package com.dalmevio.chow.ui.control;

import android.content.Context;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.AgentComment;
import com.dalmevio.chow.entity.AgentDetail;
import com.dalmevio.chow.entity.AgentDetailEntity;
import com.dalmevio.chow.entity.AgentEvaluationEntity;
import com.dalmevio.chow.entity.AgentJudgeListEntity;
import com.dalmevio.chow.entity.AlreadyLookHouseEntity;
import com.dalmevio.chow.entity.AppointmentsEntity;
import com.dalmevio.chow.entity.DemandHouseDetailListEntity;
import com.dalmevio.chow.entity.ErpHouseListEntity;
import com.dalmevio.chow.entity.FollowVisitEntity;
import com.dalmevio.chow.entity.GoldAgentListEntity;
import com.dalmevio.chow.entity.HouseBuyAgentEntity;
import com.dalmevio.chow.entity.HouseEvaluateEntity;
import com.dalmevio.chow.entity.HouseEvaluateMan;
import com.dalmevio.chow.entity.MyVisitEntity;
import com.dalmevio.chow.entity.NewDemandHouseDetailEntity;
import com.dalmevio.chow.entity.NewHouseEntity;
import com.dalmevio.chow.entity.NotificationEntity;
import com.dalmevio.chow.entity.NotificationSaleHouseEntity;
import com.dalmevio.chow.entity.PriceListEntity;
import com.dalmevio.chow.entity.RentHouseListEntity;
import com.dalmevio.chow.entity.RentRecommendHouseEntity;
import com.dalmevio.chow.entity.SaleHouseEntityV27;
import com.dalmevio.chow.entity.SaleHouseListEntity;
import com.dalmevio.chow.entity.SecondBuyHouseAgentVisistEntity;
import com.dalmevio.chow.entity.TradingEntity;
import com.dalmevio.chow.entity.VisitBonusEntity;
import com.dalmevio.chow.entity.VistInfoEntity;
import com.dalmevio.chow.entity.WithLookHouseEntity;
import com.dalmevio.chow.entity.WrapAppointmentEntity;
import com.dalmevio.chow.entity.WrapMoneyUsageEntity;
import com.dalmevio.chow.entity.WrapValuationHouseListEntity;
import com.dalmevio.chow.entity.WrapVisitInfoEntity;
import com.dalmevio.chow.im.db.ChowDBManager;
import com.dalmevio.chow.im.service.IMSettingsManager;
import com.dalmevio.chow.proxy.AsyncMethod;
import com.dalmevio.chow.proxy.MessageProxy;
import com.dalmevio.chow.proxy.ModelMap;
import com.dalmevio.chow.shareprefrence.DefaultSharePrefrence;
import com.dalmevio.chow.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PageControl extends BaseControl {

    /**
     * Hands the proxy to BaseControl; api, modelMap, sendNoticeMessage, handleException and the
     * preference getters used below are not declared in this class, so they come from BaseControl
     * or above.
     */
    public PageControl(MessageProxy messageProxy) {
        super(messageProxy);
    }

    // 这里表示的是第几页
    private int pageIndex = 1;// 网络数据请求页数
    /**
     * Private and never reassigned in this class, so it stays 20. It is both the row count asked
     * for on each request and the size that counts as a full page: exactly 20 rows is reported as
     * adequate, 1 to 19 as inadequate.
     */
    private int pageSize = 20;// 每一个页至少包含的数据数量


    /**
     * Deletes the valuation by the entity's uid, then adjusts the locally stored valuation_count.
     * The counter is changed only after the api call returns, so a delete that throws leaves it
     * untouched. The entity is put under "entity" before deleteSuccess is sent, so the listener
     * can read which row was removed.
     */
    @AsyncMethod(withDialog = true)
    public void deleteValuationHouse(HouseEvaluateEntity houseIdInfo) {
        try {
            api.deleteValuation(houseIdInfo.getUid());
            DefaultSharePrefrence sharePrefrence = getDefaultSharePrefrence();
            // Read-modify-write of the stored counter: with 5 stored, this writes 4. The next
            // getHouseEvaluateList or getMoreHouseEvaluateList replaces it with the server's
            // count.
            sharePrefrence.valuation_count(sharePrefrence.valuation_count() - 1);
            modelMap.put("entity", houseIdInfo);
            sendNoticeMessage("deleteSuccess");
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * First page of the valuation list. pageIndex is set to 1 and post-incremented inside the
     * call, so the request asks for page 1 and leaves the cursor at 2, ready for
     * getMoreHouseEvaluateList. Whatever happens, getDataComplete is sent last from the finally
     * block.
     */
    @AsyncMethod()
    public void getHouseEvaluateList() {
        try {
            int start = 1;
            pageIndex = start;
            WrapValuationHouseListEntity res = api.getValuationHouseList(pageIndex++, pageSize);
            List<HouseEvaluateEntity> list = res.getData();
            // The wrapper carries a statistic count beside the rows; it is dereferenced directly,
            // so a response without a statistic throws here and takes the failure path. The count
            // then overwrites valuation_count, keeping the local figure in step with the server.
            int count = res.getStatistic().getCount();
            DefaultSharePrefrence sharePrefrence = getSharePreference(DefaultSharePrefrence.class);
            sharePrefrence.valuation_count(count);
            modelMap.put(1, list);
            // Worked classification with pageSize 20: 20 rows sends getDataAdequate, 0 rows
            // getDataEmpty, and 1 to 19 rows getDataInadequate.
            if (list.size() == pageSize) {
                sendNoticeMessage("getDataAdequate");// 获取网络数据将网络数据放在第一页
            } else if (list.size() == 0) {
                sendNoticeMessage("getDataEmpty");
            } else {
                sendNoticeMessage("getDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
            // Sent on every successful first load after the size notice, however many rows
            // arrived.
            sendNoticeMessage("hideFootView");
        } catch (Exception e) {
            // Undoes the post-increment so a retry asks for page 1 again. The increment has always
            // happened by the time this catch runs, because the argument is evaluated before the
            // api call can throw.
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getDataFail");
        } finally {
            sendNoticeMessage("getDataComplete");

        }
    }

    /**
     * Requests the page pageIndex names and advances it; after a first load that is page 2, then
     * 3, and so on. Rows go under key 2, apart from the first page's key 1. There is no finally
     * here, so no getDataComplete follows this load.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getMoreHouseEvaluateList() {
        try {
            // This more method also refreshes the stored valuation_count from each page's
            // statistic, just as the first page does.
            WrapValuationHouseListEntity res = api.getValuationHouseList(pageIndex++, pageSize);
            List<HouseEvaluateEntity> list = res.getData();
            int count = res.getStatistic().getCount();
            DefaultSharePrefrence sharePrefrence = getSharePreference(DefaultSharePrefrence.class);
            sharePrefrence.valuation_count(count);
            modelMap.put(2, list);
            // Here the empty test runs first; with pageSize fixed at 20 the two tests cannot both
            // hold, so the order does not change the notice.
            if (list.size() == 0) {// 从第二个开始数据加载为0
                sendNoticeMessage("getMoreDataEmpty");
            } else if (list.size() == pageSize) {
                sendNoticeMessage("getMoreDataAdequate");
            } else {
                sendNoticeMessage("getMoreDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
            sendNoticeMessage("hideFootView");
        } catch (Exception e) {
            // Rolls the cursor back so the same page is asked for next time: a failure while
            // fetching page 3 leaves pageIndex at 3 rather than 4.
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getMoreDataFail");
        }
    }

    /**
     * Same first-page flow as getHouseEvaluateList for the valuations of one id, but the api
     * returns the rows directly, with no statistic, and no preference is written.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getValuationList(String id) {
        try {
            int start = 1;
            pageIndex = start;
            List<HouseEvaluateMan> list = api.getValuationList(id, pageIndex++, pageSize);
            modelMap.put(1, list);
            if (list.size() == pageSize) {
                sendNoticeMessage("getDataAdequate");// 获取网络数据将网络数据放在第一页
            } else if (list.size() == 0) {
                sendNoticeMessage("getDataEmpty");
            } else {
                sendNoticeMessage("getDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getDataFail");
        } finally {
            sendNoticeMessage("getDataComplete");

        }
    }

    /**
     * Continues from the cursor getValuationList left; called without that first call it uses
     * whatever page the last paged list moved pageIndex to.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getValuationListMore(String id) {
        try {
            // The id must be the same one given to getValuationList, since page numbers only line
            // up within one query.
            List<HouseEvaluateMan> list = api.getValuationList(id, pageIndex++, pageSize);
            modelMap.put(2, list);
            if (list.size() == 0) {// 从第二个开始数据加载为0
                sendNoticeMessage("getMoreDataEmpty");
            } else if (list.size() == pageSize) {
                sendNoticeMessage("getMoreDataAdequate");
            } else {
                sendNoticeMessage("getMoreDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getMoreDataFail");
        }
    }

    /**
     * First page of houses on sale. A non-empty page is saved through ChowDBManager.saveHouseList
     * before it reaches the model.
     */
    @AsyncMethod()
    public void getHouseOnSaleList() {
        try {
            int start = 1;
            pageIndex = start;
            List<SaleHouseEntityV27> list = api.getSaleHouseList(pageIndex++, pageSize);
            // An empty result sends houseListIsEmpty here, getDataEmpty below and getDataComplete
            // from finally, so listeners see three notices in that order.
            if (list.isEmpty()) {
                sendNoticeMessage("houseListIsEmpty");
            } else {
                // Runs before the model update; if saving throws, the list is never stored and the
                // method ends in getDataFail with the cursor rolled back.
                ChowDBManager.saveHouseList(list);
            }
            modelMap.put(1, list);
            if (list.size() == pageSize) {
                sendNoticeMessage("getDataAdequate");// 获取网络数据将网络数据放在第一页
            } else if (list.size() == 0) {
                sendNoticeMessage("getDataEmpty");
            } else {
                sendNoticeMessage("getDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getDataFail");
        } finally {
            sendNoticeMessage("getDataComplete");
        }
    }

    /**
     * Later pages of the on-sale list; unlike the first page, rows fetched here are not passed to
     * ChowDBManager, only to the model.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getMoreHouseOnSaleList() {
        try {
            List<SaleHouseEntityV27> list = api.getSaleHouseList(pageIndex++, pageSize);
            modelMap.put(2, list);
            if (list.size() == 0) {// 从第二个开始数据加载为0
                sendNoticeMessage("getMoreDataEmpty");
            } else if (list.size() == pageSize) {
                sendNoticeMessage("getMoreDataAdequate");
            } else {
                sendNoticeMessage("getMoreDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getMoreDataFail");
        }
    }

    /**
     * Unlike deleteValuationHouse, no entity goes to the model and no local counter changes, yet
     * both send the same deleteSuccess notice.
     */
    @AsyncMethod(withDialog = true)
    public void deleteSaleHouse(String id) {
        try {
            api.deleteSaleHouse(id);
            sendNoticeMessage("deleteSuccess");
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * The id and tag go to the api as given; deleteHouseDemandCallBack is sent only when that call
     * returns without throwing.
     */
    @AsyncMethod(withDialog = true)
    public void deleteBuyHouseDemand(String id, String tag) {
        try {
            api.deleteBuyHouseDemand(id, tag);
            sendNoticeMessage("deleteHouseDemandCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Forwards the three strings unchanged and sends updatePriceCallBack on success; this method
     * puts nothing in the model.
     */
    @AsyncMethod
    public void UpdatePrice(String id, String priceType, String price) {
        try {
            api.updatePrice(id, priceType, price);
            sendNoticeMessage("updatePriceCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Only the first element of the returned data list is published, under key 1.
     */
    @AsyncMethod(withDialog = false)
    public void getBuyHouseDemand(String id) {
        try {
            DemandHouseDetailListEntity result = api.getHouseDemand(id);
            // When the result is null or has no rows nothing is stored, yet getEntityCallBack is
            // still sent below, so its listener cannot count on key 1 having been set by this
            // call.
            if (result != null && !result.getData().isEmpty()) {
                modelMap.put(1, result.getData().get(0));
            }
            sendNoticeMessage("getEntityCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }


    /**
     * Unpaged: the whole list comes from one call and pageIndex is not touched. The list goes
     * under key 1 in both cases; only the notice tells empty from non-empty.
     */
    @AsyncMethod(withDialog = true)
    public void getMyHouseList() {
        try {
            List<SaleHouseListEntity> list = api.getMyHouse();
            modelMap.put(1, list);
            if (list.size() == 0) {
                sendNoticeMessage("getMyHouseNoData");
            } else {
                sendNoticeMessage("getMyHouse");
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * type picks both the api query and which family of notices is sent.
     */
    @AsyncMethod(withDialog = true)
    public void getMyHouseBrowseList(String type) {
        try {
            List<SaleHouseListEntity> list = api.getMyHouseBrowse(type);
            modelMap.put(1, list);
            // Only "sale" and "rent" are handled; any other type still stores the list under key 1
            // but sends no notice, and a null type throws here and goes to handleException.
            if (type.equals("sale")) {
                if (list.size() == 0) {
                    sendNoticeMessage("getMyBrowseSaleNoData");
                } else {
                    sendNoticeMessage("getMyBrowseSaleCallback");
                }
            } else if (type.equals("rent")) {
                if (list.size() == 0) {
                    sendNoticeMessage("getMyBrowseRentNoData");
                } else {
                    sendNoticeMessage("getMyBrowseRentCallback");
                }
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Same dispatch as getMyHouseBrowseList with favourite notices; the success names
     * (getMySaleFavorite, getMyRentFavorite) follow a different pattern from the NoData names, so
     * listeners must match each exactly.
     */
    @AsyncMethod(withDialog = true)
    public void getMyFavoriteHouseList(String type) {
        try {
            List<SaleHouseListEntity> list = api.getMyFavoriteHouse(type);
            modelMap.put(1, list);
            if (type.equals("sale")) {
                if (list.size() == 0) {
                    sendNoticeMessage("getMyFavoriteSaleNoData");
                } else {
                    sendNoticeMessage("getMySaleFavorite");
                }
            } else if (type.equals("rent")) {
                if (list.size() == 0) {
                    sendNoticeMessage("getMyFavoriteRentNoData");
                } else {
                    sendNoticeMessage("getMyRentFavorite");
                }
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Single-shot load of favourite new houses for uid; the list is stored whether or not it is
     * empty, and the notice name tells which case occurred.
     */
    @AsyncMethod(withDialog = true)
    public void getMyFavoriteNewHouseList(String uid) {
        try {
            List<NewHouseEntity> list = api.getMyFavoriteNewHouse(uid);
            modelMap.put(1, list);
            if (list.size() == 0) {
                sendNoticeMessage("getMyFavoriteNewNoData");
            } else {
                sendNoticeMessage("getMyNewFavorite");
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Sends the attention request with "0" as the favourite value for the house's id, then puts
     * the same house object under "entity" so the cancelFocusHouseCallBack listener receives the
     * row that was changed.
     */
    @AsyncMethod(withDialog = true)
    public void cancelFocusHouse(ErpHouseListEntity house) {
        try {
            String favorite = "0";
            api.purchaseHouseDetailAttention(house.getId(), favorite);
            modelMap.put("entity", house);
            sendNoticeMessage("cancelFocusHouseCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Here the cursor reset sits before the try, and cityItem takes the role pageSize plays
     * elsewhere: it is sent with the request and is the size that counts as a full page. With
     * cityItem 10, 10 rows are adequate, 4 inadequate and 0 empty.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getNewHouseFavouriteList(String type, int cityItem) {
        int start = 1;
        pageIndex = start;
        try {
            List<NewHouseEntity> list = api.getAttentionNewHouseList(type, pageIndex++, cityItem);
            modelMap.put(1, list);
            // The full-page test runs before the empty test, so if cityItem is 0 an empty result
            // reports getDataAdequate rather than getDataEmpty.
            if (list.size() == cityItem) {
                sendNoticeMessage("getDataAdequate");// 获取网络数据将网络数据放在第一页
            } else if (list.size() == 0) {
                sendNoticeMessage("getDataEmpty");
            } else {
                sendNoticeMessage("getDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getDataFail");
        } finally {
            sendNoticeMessage("getDataComplete");

        }
    }

    /**
     * Later pages of the same list; pass the cityItem used for the first page, since it sets both
     * the request and the full-page threshold. This more method also sends getDataComplete from
     * finally, which the pageSize-based more methods do not.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getNewHouseFavouriteListMore(String type, int cityItem) {
        try {
            List<NewHouseEntity> list = api.getAttentionNewHouseList(type, pageIndex++, cityItem);
            modelMap.put(2, list);
            if (list.size() == cityItem) {
                sendNoticeMessage("getMoreDataAdequate");
            } else if (list.size() == 0) {
                sendNoticeMessage("getMoreDataEmpty");
            } else {
                sendNoticeMessage("getMoreDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getMoreDataFail");
        } finally {
            sendNoticeMessage("getDataComplete");

        }
    }

    /**
     * First page from getConformDemandHouseList, sized by cityItem;
     * getFavouriteSecondHouseListMore continues it from the cursor left here.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getFavouriteSecondHouseList(String type, int cityItem) {
        try {
            int start = 1;
            pageIndex = start;
            List<SaleHouseListEntity> list = api.getConformDemandHouseList(type, pageIndex++, cityItem);
            modelMap.put(1, list);
            if (list.size() == cityItem) {
                sendNoticeMessage("getDataAdequate");// 获取网络数据将网络数据放在第一页
            } else if (list.size() == 0) {
                sendNoticeMessage("getDataEmpty");
            } else {
                sendNoticeMessage("getDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getDataFail");
        } finally {
            sendNoticeMessage("getDataComplete");

        }
    }

    /**
     * Same shape as getNewHouseFavouriteListMore, including getDataComplete from finally on
     * success and failure alike.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getFavouriteSecondHouseListMore(String type, int cityItem) {
        try {
            List<SaleHouseListEntity> list = api.getConformDemandHouseList(type, pageIndex++, cityItem);
            modelMap.put(2, list);
            if (list.size() == cityItem) {
                sendNoticeMessage("getMoreDataAdequate");
            } else if (list.size() == 0) {
                sendNoticeMessage("getMoreDataEmpty");
            } else {
                sendNoticeMessage("getMoreDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getMoreDataFail");
        } finally {
            sendNoticeMessage("getDataComplete");

        }
    }

    /**
     * Later pages for getFavouriteList, sized by pageSize; it does not repeat the hint check
     * getFavouriteList runs in its finally block.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getFavouriteListMore(String type) {
        try {
            List<ErpHouseListEntity> list = api.getFavoritesList(type, pageIndex++, pageSize);
            modelMap.put(2, list);
            if (list.size() == 0) {
                sendNoticeMessage("getMoreDataEmpty");
            } else if (list.size() == pageSize) {
                sendNoticeMessage("getMoreDataAdequate");
            } else {
                sendNoticeMessage("getMoreDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getMoreDataFail");
        }
    }

    /**
     * Rent counterpart of getNewHouseFavouriteList: cityItem is the page size and full pages are
     * checked before empty ones.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getRentHouseFavouriteList(String type, int cityItem) {
        try {
            int start = 1;
            pageIndex = start;
            List<RentHouseListEntity> list = api.getAttentionRentHouseList(type, pageIndex++, cityItem);
            modelMap.put(1, list);
            if (list.size() == cityItem) {
                sendNoticeMessage("getDataAdequate");// 获取网络数据将网络数据放在第一页
            } else if (list.size() == 0) {
                sendNoticeMessage("getDataEmpty");
            } else {
                sendNoticeMessage("getDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getDataFail");
        } finally {
            sendNoticeMessage("getDataComplete");

        }
    }

    /**
     * Continues getRentHouseFavouriteList from the shared cursor and always ends with
     * getDataComplete.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getRentHouseFavouriteListMore(String type, int cityItem) {
        try {
            List<RentHouseListEntity> list = api.getAttentionRentHouseList(type, pageIndex++, cityItem);
            modelMap.put(2, list);
            if (list.size() == cityItem) {
                sendNoticeMessage("getMoreDataAdequate");
            } else if (list.size() == 0) {
                sendNoticeMessage("getMoreDataEmpty");
            } else {
                sendNoticeMessage("getMoreDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getMoreDataFail");
        } finally {
            sendNoticeMessage("getDataComplete");

        }
    }

    /**
     * Continues getSecondHouseFavouriteList, declared further down; both call
     * getAttentionSecondHouseList, whereas the getFavouriteSecondHouseList pair calls
     * getConformDemandHouseList.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getSecondHouseFavouriteListMore(String type, int cityItem) {
        try {
            List<SaleHouseListEntity> list = api.getAttentionSecondHouseList(type, pageIndex++, cityItem);
            modelMap.put(2, list);
            if (list.size() == cityItem) {
                sendNoticeMessage("getMoreDataAdequate");
            } else if (list.size() == 0) {
                sendNoticeMessage("getMoreDataEmpty");
            } else {
                sendNoticeMessage("getMoreDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getMoreDataFail");
        } finally {
            sendNoticeMessage("getDataComplete");

        }
    }

    /**
     * First page of the contract list, using pageSize 20 as both request size and full-page
     * threshold.
     */
    @AsyncMethod
    public void getContractHouseList() {
        try {
            int start = 1;
            pageIndex = start;
            List<TradingEntity> list = api.getContractHouseList(pageIndex++, pageSize);
            modelMap.put(1, list);
            if (list.size() == pageSize) {
                sendNoticeMessage("getDataAdequate");// 获取网络数据将网络数据放在第一页
            } else if (list.size() == 0) {
                sendNoticeMessage("getDataEmpty");
            } else {
                sendNoticeMessage("getDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getDataFail");
        } finally {
            sendNoticeMessage("getDataComplete");

        }
    }

    /**
     * Later contract pages; as with the other pageSize-based more methods, no getDataComplete is
     * sent here.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getContractHouseListMore() {
        try {
            List<TradingEntity> list = api.getContractHouseList(pageIndex++, pageSize);
            modelMap.put(2, list);
            if (list.size() == 0) {
                sendNoticeMessage("getMoreDataEmpty");
            } else if (list.size() == pageSize) {
                sendNoticeMessage("getMoreDataAdequate");
            } else {
                sendNoticeMessage("getMoreDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getMoreDataFail");
        }
    }

    /**
     * History lists are unpaged: the api takes only type and the result is never compared with a
     * page size, so any non-empty list reports getDataInadequate. pageIndex is still reset to 1,
     * which moves the shared cursor of whatever paged list used it last.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getNewHouseHistoryList(String type) {
        try {
            int start = 1;
            pageIndex = start;
            List<NewHouseEntity> list = api.getNewHouseHistoryList(type);
            modelMap.put(1, list);
            if (list.size() == 0) {
                sendNoticeMessage("getDataEmpty");
            } else {
                sendNoticeMessage("getDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getDataFail");
        } finally {
            sendNoticeMessage("getDataComplete");
        }
    }

    /**
     * Same unpaged flow as getNewHouseHistoryList for second-hand history rows: 0 rows sends
     * getDataEmpty, any other count getDataInadequate.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getSecondHouseHistoryList(String type) {
        try {
            int start = 1;
            pageIndex = start;
            List<SaleHouseListEntity> list = api.getSecondHouseHistoryListUrl(type);
            modelMap.put(1, list);
            if (list.size() == 0) {
                sendNoticeMessage("getDataEmpty");
            } else {
                sendNoticeMessage("getDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getDataFail");
        } finally {
            sendNoticeMessage("getDataComplete");
        }
    }

    /**
     * Rent history, handled exactly like the other two history loads.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getRentHouseHistoryList(String type) {
        try {
            int start = 1;
            pageIndex = start;
            List<RentHouseListEntity> list = api.getRentHouseHistoryList(type);
            modelMap.put(1, list);
            if (list.size() == 0) {
                sendNoticeMessage("getDataEmpty");
            } else {
                sendNoticeMessage("getDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getDataFail");
        } finally {
            sendNoticeMessage("getDataComplete");
        }
    }

    /**
     * First page of followed second-hand houses, sized by cityItem; its later pages come from
     * getSecondHouseFavouriteListMore.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getSecondHouseFavouriteList(String type, int cityItem) {
        try {
            int start = 1;
            pageIndex = start;
            List<SaleHouseListEntity> list = api.getAttentionSecondHouseList(type, pageIndex++, cityItem);

            modelMap.put(1, list);
            if (list.size() == cityItem) {
                sendNoticeMessage("getDataAdequate");// 获取网络数据将网络数据放在第一页
            } else if (list.size() == 0) {
                sendNoticeMessage("getDataEmpty");
            } else {
                sendNoticeMessage("getDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getDataFail");
        } finally {
            sendNoticeMessage("getDataComplete");

        }
    }

    /**
     * First page of visited agents. On a partial page hideFootView follows getDataInadequate; full
     * and empty pages do not send it.
     */
    @AsyncMethod
    public void getVisitedAgentList(String type) {
        try {
            int start = 1;
            pageIndex = start;
            List<HouseBuyAgentEntity> list = api.getVisitedAgentList(type, pageIndex++, pageSize);
            modelMap.put(1, list);
            if (list.size() == pageSize) {
                sendNoticeMessage("getDataAdequate");// 获取网络数据将网络数据放在第一页
            } else if (list.size() == 0) {
                sendNoticeMessage("getDataEmpty");
            } else {
                sendNoticeMessage("getDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
                sendNoticeMessage("hideFootView");
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getDataFail");
        } finally {
            sendNoticeMessage("getDataComplete");
        }
    }

    /**
     * Later pages of visited agents; a partial page here sends no hideFootView, only
     * getMoreDataInadequate.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getVisitedAgentListMore(String type) {
        try {
            List<HouseBuyAgentEntity> hisory = api.getVisitedAgentList(type, pageIndex++, pageSize);
            modelMap.put(2, hisory);
            if (hisory.size() == 0) {
                sendNoticeMessage("getMoreDataEmpty");
            } else if (hisory.size() == pageSize) {
                sendNoticeMessage("getMoreDataAdequate");
            } else {
                sendNoticeMessage("getMoreDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getMoreDataFail");
        }
    }

    /**
     * First page of purchase demands for type, classified against pageSize 20.
     */
    @AsyncMethod
    public void getPurchaseHouseList(String type) {
        try {
            int start = 1;
            pageIndex = start;
            List<NewDemandHouseDetailEntity> list = api.getNewBuyHouseDemand(type, pageIndex++, pageSize);
            modelMap.put(1, list);
            if (list.size() == pageSize) {
                sendNoticeMessage("getDataAdequate");// 获取网络数据将网络数据放在第一页
            } else if (list.size() == 0) {
                sendNoticeMessage("getDataEmpty");
            } else {
                sendNoticeMessage("getDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getDataFail");
        } finally {
            sendNoticeMessage("getDataComplete");
        }
    }

    /**
     * Continues getPurchaseHouseList; the same type should be passed so the pages belong to one
     * query.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getPurchaseHouseListMore(String type) {
        try {
            List<NewDemandHouseDetailEntity> list = api.getNewBuyHouseDemand(type, pageIndex++, pageSize);

            modelMap.put(2, list);
            if (list.size() == 0) {
                sendNoticeMessage("getMoreDataEmpty");
            } else if (list.size() == pageSize) {
                sendNoticeMessage("getMoreDataAdequate");
            } else {
                sendNoticeMessage("getMoreDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getMoreDataFail");
        }
    }

    /**
     * First page of followed houses, with an extra hint step in finally.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getFavouriteList(String type) {
        // Pre-set to an empty list so the finally block can call list.isEmpty() even when the api
        // throws; in that case the hint is skipped.
        List<ErpHouseListEntity> list = new ArrayList<ErpHouseListEntity>();
        try {
            int start = 1;
            pageIndex = start;
            list = api.getFavoritesList(type, pageIndex++, pageSize);
            modelMap.put(1, list);
            if (list.size() == pageSize) {
                sendNoticeMessage("getDataAdequate");// 获取网络数据将网络数据放在第一页
            } else if (list.size() == 0) {
                sendNoticeMessage("getDataEmpty");
            } else {
                sendNoticeMessage("getDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getDataFail");
        } finally {
            sendNoticeMessage("getDataComplete");
            // Runs after getDataComplete on success and failure alike: the hint string resource id
            // goes under "hint" and showHint is sent only when the is_show_sale_hint preference is
            // false and rows were loaded. This method does not change that preference.
            DefaultSharePrefrence sharePrefrence = getDefaultSharePrefrence();
            if (!sharePrefrence.is_show_sale_hint() && !list.isEmpty()) {
                modelMap.put("hint", R.string.focus_house_top_hint);
                sendNoticeMessage("showHint");
            }
        }
    }

    /**
     * First page of houses already viewed with an agent, sized by pageSize.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getAlreadyWithLookHouseList() {
        try {
            int start = 1;
            pageIndex = start;
            List<AlreadyLookHouseEntity> list = api.getAlreadyWithLookHouseList(pageIndex++, pageSize);
            modelMap.put(1, list);
            if (list.size() == pageSize) {
                sendNoticeMessage("getDataAdequate");// 获取网络数据将网络数据放在第一页
            } else if (list.size() == 0) {
                sendNoticeMessage("getDataEmpty");
            } else {
                sendNoticeMessage("getDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getDataFail");
        } finally {
            sendNoticeMessage("getDataComplete");

        }
    }

    /**
     * Later pages of the same list; unlike most pageSize-based more methods, this one sends
     * getDataComplete from finally.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getMoreAlreadyWithLookHouseList() {
        try {
            List<AlreadyLookHouseEntity> list = api.getAlreadyWithLookHouseList(pageIndex++, pageSize);
            modelMap.put(2, list);
            if (list.size() == pageSize) {
                sendNoticeMessage("getMoreDataAdequate");
            } else if (list.size() == 0) {
                sendNoticeMessage("getMoreDataEmpty");
            } else {
                sendNoticeMessage("getMoreDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getMoreDataFail");
        } finally {
            sendNoticeMessage("getDataComplete");
        }
    }

    /**
     * First page of recently contacted rentals, with cityItem as the page size; this class has no
     * matching more method for this list.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getRecentlyContactHouseRentList(int cityItem) {
        try {
            int start = 1;
            pageIndex = start;
            List<RentRecommendHouseEntity> list = api.getRecentlyContactHouseRentList(pageIndex++, cityItem);
            modelMap.put(1, list);
            if (list.size() == cityItem) {
                sendNoticeMessage("getDataAdequate");// 获取网络数据将网络数据放在第一页
            } else if (list.size() == 0) {
                sendNoticeMessage("getDataEmpty");
            } else {
                sendNoticeMessage("getDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getDataFail");
        } finally {
            sendNoticeMessage("getDataComplete");
        }
    }

    /**
     * First page of notifications for type; rows are adjusted before they reach the model.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getNotificationList(String type) {
        try {
            int start = 1;
            pageIndex = start;
            List<NotificationEntity> list = api.notificationList(type, pageIndex++, pageSize);
            // Clears the tag flag on each sale_house attached to a notification's appointment or
            // visit; entries with a null appointment, visit or sale_house are skipped. The objects
            // are changed in place, so the list stored below already carries the cleared flags.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getAppointment() != null) {
                    if (list.get(i).getAppointment().getSale_house() != null) {
                        list.get(i).getAppointment().getSale_house().setTag(false);
                    }
                }
                if (list.get(i).getVisit() != null) {
                    if (list.get(i).getVisit().getSale_house() != null) {
                        list.get(i).getVisit().getSale_house().setTag(false);
                    }
                }
            }
            modelMap.put(1, list);
            if (list.size() == pageSize) {
                sendNoticeMessage("getDataAdequate");// 获取网络数据将网络数据放在第一页
            } else if (list.size() == 0) {
                sendNoticeMessage("getDataEmpty");
            } else {
                sendNoticeMessage("getDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
            // Sent after the size notice on every successful first load, including an empty one.
            sendNoticeMessage("childLaunchCallBack");
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getDataFail");
        } finally {
            sendNoticeMessage("getDataComplete");
        }
    }

    /**
     * Unpaged; the list is always stored under key 1, but getVisitList is sent only when at least
     * one row came back, so an empty result sends nothing.
     */
    @AsyncMethod
    public void getVisitList(String id) {
        try {
            List<FollowVisitEntity> list = api.getVisitList(id);
            modelMap.put(1, list);
            if (list.size() > 0) {
                sendNoticeMessage("getVisitList");
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Later notification pages get the same tag clearing and also end with childLaunchCallBack.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getNotificationListMore(String type) {
        try {
            List<NotificationEntity> list = api.notificationList(type, pageIndex++, pageSize);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getAppointment() != null) {
                    if (list.get(i).getAppointment().getSale_house() != null) {
                        list.get(i).getAppointment().getSale_house().setTag(false);
                    }
                }
                if (list.get(i).getVisit() != null) {
                    if (list.get(i).getVisit().getSale_house() != null) {
                        list.get(i).getVisit().getSale_house().setTag(false);
                    }
                }
            }
            modelMap.put(2, list);
            if (list.size() == 0) {
                sendNoticeMessage("getMoreDataEmpty");
            } else if (list.size() == pageSize) {
                sendNoticeMessage("getMoreDataAdequate");
            } else {
                sendNoticeMessage("getMoreDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
            sendNoticeMessage("childLaunchCallBack");
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getMoreDataFail");
        }
    }

    /**
     * First page of money usage log rows for uid; the statistic is dereferenced, so a wrapper
     * without one ends in getDataFail. Only the data list reaches the model, and hideFootView is
     * sent on partial pages only.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getMoneyUsageList(String uid) {
        try {
            int start = 1;
            pageIndex = start;
            WrapMoneyUsageEntity rtn = api.visitBonusMoneyUseLogList(uid, pageIndex++, pageSize);
            List list = rtn.getData();
            int count = rtn.getStatistic().getCount();
            modelMap.put(1, list);
            if (list.size() == pageSize) {
                sendNoticeMessage("getDataAdequate");// 获取网络数据将网络数据放在第一页
            } else if (list.size() == 0) {
                sendNoticeMessage("getDataEmpty");
            } else {
                sendNoticeMessage("getDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
                sendNoticeMessage("hideFootView");
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getDataFail");
        } finally {
            sendNoticeMessage("getDataComplete");
        }
    }

    /**
     * Continues getMoneyUsageList; id is forwarded where the first page forwarded uid, so the same
     * value should be passed.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getMoneyUsageListMore(String id) {
        try {
            WrapMoneyUsageEntity rtn = api.visitBonusMoneyUseLogList(id, pageIndex++, pageSize);
            List list = rtn.getData();
            modelMap.put(2, list);
            if (list.size() == 0) {
                sendNoticeMessage("getMoreDataEmpty");
            } else if (list.size() == pageSize) {
                sendNoticeMessage("getMoreDataAdequate");
            } else {
                sendNoticeMessage("getMoreDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getMoreDataFail");
        }

    }

    /**
     * url goes to the api unchanged; as with getVisitList, an empty list is stored but no notice
     * is sent.
     */
    @AsyncMethod
    public void getPriceList(String url) {
        try {
            List<PriceListEntity> list = api.getPriceList(url);
            modelMap.put(1, list);
            if (list.size() > 0) {
                sendNoticeMessage("getPriceList");
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * First page of visit bonus appointments, each row tied to the given sale house, plus a total
     * count.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getVisitBonusAppointmentList(String url, String house_type, NotificationSaleHouseEntity sale_house) {
        try {
            int start = 1;
            pageIndex = start;
            WrapAppointmentEntity rtn = api
                    .getVisitBonusAppointmentList(url, house_type, pageIndex++, pageSize);
            List<AppointmentsEntity> list = rtn.getData();
            // Attaches the same sale_house object to every appointment, so all rows share one
            // instance and a change made through one row shows in all.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSale_house(sale_house);
            }
            int count = rtn.getStatistic().getCount();
            modelMap.put(1, list);
            // The total goes under new ModelMap.GInteger(3) rather than a plain int key, and
            // getCountCallBack is sent after the size notice, so its listener finds the count
            // already stored.
            modelMap.put(new ModelMap.GInteger(3), count);
            if (list.size() == pageSize) {
                sendNoticeMessage("getDataAdequate");// 获取网络数据将网络数据放在第一页
            } else if (list.size() == 0) {
                sendNoticeMessage("getDataEmpty");
            } else {
                sendNoticeMessage("getDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
            sendNoticeMessage("getCountCallBack");
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getDataFail");
        } finally {
            sendNoticeMessage("getDataComplete");
        }
    }

    /**
     * Later pages set sale_house the same way but neither refresh the count nor send
     * getCountCallBack.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getVisitBonusAppointmentListMore(String url, String type, NotificationSaleHouseEntity saleHouse) {
        try {
            WrapAppointmentEntity rtn = api.getVisitBonusAppointmentList(url, type,
                    pageIndex++, pageSize);
            List<AppointmentsEntity> list = rtn.getData();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSale_house(saleHouse);
            }
            modelMap.put(2, list);
            if (list.size() == 0) {
                sendNoticeMessage("getMoreDataEmpty");
            } else if (list.size() == pageSize) {
                sendNoticeMessage("getMoreDataAdequate");
            } else {
                sendNoticeMessage("getMoreDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getMoreDataFail");
        }
    }

    /**
     * Same shape as getVisitBonusAppointmentList over finished visits; on a partial page
     * hideFootView is sent before getDataInadequate, the reverse of the order used by
     * getVisitedAgentList.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getVisitBonusFinishedList(String url, String type, NotificationSaleHouseEntity saleHouse) {
        try {
            int start = 1;
            pageIndex = start;
            WrapVisitInfoEntity rtn = api.getVisitBonusFinishedList(url, type, pageIndex++, pageSize);
            List<VistInfoEntity> list = rtn.getData();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSale_house(saleHouse);
            }
            int count = rtn.getStatistic().getCount();
            modelMap.put(1, list);
            modelMap.put(new ModelMap.GInteger(3), count);
            if (list.size() == pageSize) {
                sendNoticeMessage("getDataAdequate");// 获取网络数据将网络数据放在第一页
            } else if (list.size() == 0) {
                sendNoticeMessage("getDataEmpty");
            } else {
                sendNoticeMessage("hideFootView");
                sendNoticeMessage("getDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
            sendNoticeMessage("getCountCallBack");
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getDataFail");
        } finally {
            sendNoticeMessage("getDataComplete");
        }
    }

    /**
     * Unlike the appointment more method, this one rewrites the count under GInteger(3) and sends
     * getCountCallBack on every successful page.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getVisitBonusFinishedListMore(String url, String type, NotificationSaleHouseEntity saleHouse) {
        try {
            WrapVisitInfoEntity rtn = api.getVisitBonusFinishedList(url, type,
                    pageIndex++, pageSize);
            List<VistInfoEntity> list = rtn.getData();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSale_house(saleHouse);
            }
            int count = rtn.getStatistic().getCount();
            modelMap.put(2, list);
            modelMap.put(new ModelMap.GInteger(3), count);
            if (list.size() == 0) {
                sendNoticeMessage("getMoreDataEmpty");
            } else if (list.size() == pageSize) {
                sendNoticeMessage("getMoreDataAdequate");
            } else {
                sendNoticeMessage("getMoreDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
            sendNoticeMessage("getCountCallBack");
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getMoreDataFail");
        }
    }

    /**
     * First page of rental visits for uid; a partial page also sends hideFootView.
     */
    @AsyncMethod
    public void getVisitHouseRentList(String uid) {
        try {
            int start = 1;
            pageIndex = start;
            List<HouseBuyAgentEntity> list = api.getVisitHouseRentList(uid, pageIndex++, pageSize);
            modelMap.put(1, list);
            if (list.size() == pageSize) {
                sendNoticeMessage("getDataAdequate");// 获取网络数据将网络数据放在第一页
            } else if (list.size() == 0) {
                sendNoticeMessage("getDataEmpty");
            } else {
                sendNoticeMessage("getDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
                sendNoticeMessage("hideFootView");
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getDataFail");
        } finally {
            sendNoticeMessage("getDataComplete");
        }
    }

    /**
     * Continues getVisitHouseRentList with the same uid from the shared cursor.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getVisitHouseRentListMore(String uid) {
        try {
            List<HouseBuyAgentEntity> list = api.getVisitHouseRentList(uid, pageIndex++, pageSize);
            modelMap.put(2, list);
            if (list.size() == 0) {
                sendNoticeMessage("getMoreDataEmpty");
            } else if (list.size() == pageSize) {
                sendNoticeMessage("getMoreDataAdequate");
            } else {
                sendNoticeMessage("getMoreDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getMoreDataFail");
        }
    }

    /**
     * First page of visits fetched from url, each tagged with the given sale house.
     */
    @AsyncMethod
    public void getHouseVistList(String url, NotificationSaleHouseEntity sale_house) {
        try {
            int start = 1;
            pageIndex = start;
            List<VistInfoEntity> list = api.getHouseVistList(url, pageIndex++, pageSize);
            // The null check only guards the loop: a null result then reaches list.size() below,
            // which throws inside the try and so ends in getDataFail.
            if (list != null && list.size() > 0) {
                for (VistInfoEntity entity : list) {
                    entity.setSale_house(sale_house);
                }
            }
            modelMap.put(1, list);
            if (list.size() == pageSize) {
                sendNoticeMessage("getDataAdequate");// 获取网络数据将网络数据放在第一页
            } else if (list.size() == 0) {
                sendNoticeMessage("getDataEmpty");
            } else {
                sendNoticeMessage("getDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
                sendNoticeMessage("hideFootView");
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getDataFail");

        } finally {
            sendNoticeMessage("getDataComplete");

        }
    }

    /**
     * First page of appointments for value; a partial page also sends hideFootView.
     */
    @AsyncMethod
    public void getAppointmentList(String value) {
        try {
            int start = 1;
            pageIndex = start;
            List<AppointmentsEntity> list = api.getAppointmentList(value, pageIndex++, pageSize);
            modelMap.put(1, list);
            if (list.size() == pageSize) {
                sendNoticeMessage("getDataAdequate");// 获取网络数据将网络数据放在第一页
            } else if (list.size() == 0) {
                sendNoticeMessage("getDataEmpty");
            } else {
                sendNoticeMessage("getDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
                sendNoticeMessage("hideFootView");
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getDataFail");
        } finally {
            sendNoticeMessage("getDataComplete");
        }
    }

    /**
     * Continues getAppointmentList; nid goes in the same position as value there, so the same
     * string should be passed.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getAppointmentMoreVistList(String nid) {
        try {
            List<AppointmentsEntity> list = api.getAppointmentList(nid, pageIndex++, pageSize);
            modelMap.put(2, list);
            if (list.size() == 0) {
                sendNoticeMessage("getMoreDataEmpty");
            } else if (list.size() == pageSize) {
                sendNoticeMessage("getMoreDataAdequate");
            } else {
                sendNoticeMessage("getMoreDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getMoreDataFail");
        }
    }

    /**
     * Both anonymous call methods end with the same anonymousCallFinish notice, so the notice
     * alone does not tell which one ran.
     */
    @AsyncMethod
    public void anonymousCallId(String id) {
        try {
            api.anonymousCallId(id);
            sendNoticeMessage("anonymousCallFinish");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod
    public void anonymousCallUid(String uid) {
        try {
            api.anonymousCallUid(uid);
            sendNoticeMessage("anonymousCallFinish");
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Fire-and-report call: nothing is stored, and recentContactOrWatchFinish is sent only when
     * the api returns normally.
     */
    @AsyncMethod
    public void recentContactOrWatch(String id) {
        try {
            api.recentContactOrWatch(id);
            sendNoticeMessage("recentContactOrWatchFinish");
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * On success the detail goes under "agent_detail" and getAgentDetailFinish is sent; on
     * failure, after handleException, a separate finish notice is sent instead.
     */
    @AsyncMethod(withDialog = true)
    public void agentDetail(String id) {
        try {
            AgentDetail entity = api.agentDetail(id);
            modelMap.put("agent_detail", entity);
            sendNoticeMessage("getAgentDetailFinish");
        } catch (Exception e) {
            handleException(e);
            sendNoticeMessage("finish");
        }
    }

    /**
     * Stores only the boolean from isHas_visit_bonus under key 1; the rest of the response is
     * dropped.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getWorkingBonus(String uid) {
        try {
            boolean b = api.workingVisitBonus(uid).isHas_visit_bonus();
            modelMap.put(1, b);
            sendNoticeMessage("getWorkingBonusCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * First page of bonus history for uid, classified against pageSize 20.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getBonusHistoryList(String uid) {
        try {
            int start = 1;
            pageIndex = start;
            List<VisitBonusEntity> list = api.visitBonusHistory(uid, pageIndex++, pageSize);
            modelMap.put(1, list);
            if (list.size() == pageSize) {
                sendNoticeMessage("getDataAdequate");// 获取网络数据将网络数据放在第一页
            } else if (list.size() == 0) {
                sendNoticeMessage("getDataEmpty");
            } else {
                sendNoticeMessage("getDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getDataFail");
        } finally {
            sendNoticeMessage("getDataComplete");

        }
    }

    /**
     * Continues getBonusHistoryList with the same uid; no getDataComplete is sent.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getMoreBonusHistoryList(String uid) {
        try {
            List<VisitBonusEntity> list = api.visitBonusHistory(uid, pageIndex++, pageSize);
            modelMap.put(2, list);
            if (list.size() == 0) {
                sendNoticeMessage("getMoreDataEmpty");
            } else if (list.size() == pageSize) {
                sendNoticeMessage("getMoreDataAdequate");
            } else {
                sendNoticeMessage("getMoreDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getMoreDataFail");
        }
    }

    /**
     * First page of evaluations for an agent id, using the shared cursor.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getAgentEvaluationList(String id) {
        try {
            int start = 1;
            pageIndex = start;
            List<AgentEvaluationEntity> list = api.getAgentEvaluationList(id, pageIndex++, pageSize);
            modelMap.put(1, list);
            if (list.size() == pageSize) {
                sendNoticeMessage("getDataAdequate");// 获取网络数据将网络数据放在第一页
            } else if (list.size() == 0) {
                sendNoticeMessage("getDataEmpty");
            } else {
                sendNoticeMessage("getDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getDataFail");
        } finally {
            sendNoticeMessage("getDataComplete");

        }
    }

    /**
     * Continues getAgentEvaluationList from the cursor left at 2 after the first page.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getAgentEvaluationListMore(String id) {
        try {
            List<AgentEvaluationEntity> list = api.getAgentEvaluationList(id, pageIndex++, pageSize);
            modelMap.put(2, list);
            if (list.size() == 0) {
                sendNoticeMessage("getMoreDataEmpty");
            } else if (list.size() == pageSize) {
                sendNoticeMessage("getMoreDataAdequate");
            } else {
                sendNoticeMessage("getMoreDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getMoreDataFail");
        }
    }

    /**
     * More method for agentReviewList below. The argument is named url here and id there, but both
     * are passed in the same position of api.agentReviewList, so the same value should be given.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getAgentCommentMoreResult(String url) {
        try {
            List<AgentComment> list = api.agentReviewList(url, pageIndex++, pageSize);
            modelMap.put(2, list);
            if (list.size() == 0) {
                sendNoticeMessage("getMoreDataEmpty");
            } else if (list.size() == pageSize) {
                sendNoticeMessage("getMoreDataAdequate");
            } else {
                sendNoticeMessage("getMoreDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getMoreDataFail");
        }
    }

    /**
     * Sets pageIndex to 1 directly instead of through a start local; the effect is the same: page
     * 1 is requested and the cursor left at 2.
     */
    @AsyncMethod(withDialog = true)
    public void agentReviewList(String id) {
        try {
            pageIndex = 1;
            List<AgentComment> list = api.agentReviewList(id, pageIndex++, pageSize);
            modelMap.put(1, list);
            if (list.size() == pageSize) {
                sendNoticeMessage("getDataAdequate");// 获取网络数据将网络数据放在第一页
            } else if (list.size() == 0) {
                sendNoticeMessage("getDataEmpty");
            } else {
                sendNoticeMessage("getDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getDataFail");
        } finally {
            sendNoticeMessage("getDataComplete");

        }
    }

    /**
     * Continues getHouseVistList; each later row gets the same sale_house object, and a null
     * result fails at the size check just as on the first page.
     */
    @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
    public void getHouseMoreVistList(String url, NotificationSaleHouseEntity sale_house) {

        try {
            List<VistInfoEntity> list = api.getHouseVistList(url, pageIndex++, pageSize);
            if (list != null && list.size() > 0) {
                for (VistInfoEntity entity : list) {
                    entity.setSale_house(sale_house);
                }
            }
            modelMap.put(2, list);
            if (list.size() == 0) {
                sendNoticeMessage("getMoreDataEmpty");
            } else if (list.size() == pageSize) {
                sendNoticeMessage("getMoreDataAdequate");
            } else {
                sendNoticeMessage("getMoreDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getMoreDataFail");
        }
    }


    /**
     * Paging is driven by the caller's page and size, not pageIndex, so this list neither reads
     * nor moves the shared cursor. The whole wrapper entity goes under key 1.
     */
    @AsyncMethod
    public void getGoldAgentList(int page, int size) {
        try {
            GoldAgentListEntity entity = api.goldAgentList(page, size);
            modelMap.put(1, entity);
            // Page 1 and later pages use different notice names; a page of 0 or below stores the
            // entity but sends no notice.
            if (page == 1) {
                if (entity.getData().size() == 0) {
                    sendNoticeMessage("getGoldAgentOneNoData");
                } else {
                    sendNoticeMessage("getGoldAgentOne");
                }
            } else if (page > 1) {
                if (entity.getData().size() == 0) {
                    sendNoticeMessage("getGoldAgentNoData");
                } else {
                    sendNoticeMessage("getGoldAgentBack");
                }
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Passes key before cityName, the reverse of this method's parameter order. The result goes
     * under key 2, a different key from the key 1 used by getGoldAgentList.
     */
    @AsyncMethod
    public void searchGoldAgent(String cityName, String key) {
        try {
            GoldAgentListEntity entity = api.searchGoldAgent(key, cityName);
            modelMap.put(2, entity);
            if (entity.getData().size() == 0) {
                sendNoticeMessage("searchGoldAgentNoData");
            } else {
                sendNoticeMessage("searchGoldAgentCallBack");
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Same caller-driven paging as getGoldAgentList, but the api returns a plain list, which is
     * stored under key 1.
     */
    @AsyncMethod
    public void getMyVisit(int page, int size) {
        try {
            List<MyVisitEntity> list = api.getMyVisit(page, size);
            modelMap.put(1, list);
            if (page == 1) {
                if (list.size() == 0) {
                    sendNoticeMessage("getMyVisitOneNoData");
                } else {
                    sendNoticeMessage("getMyVisitOne");
                }
            } else if (page > 1) {
                if (list.size() == 0) {
                    sendNoticeMessage("getMyVisitNoData");
                } else {
                    sendNoticeMessage("getMyVisitBack");
                }
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    public void getAgentVisitHistoryList(ArrayList<SecondBuyHouseAgentVisistEntity> list) {
        try {
            int start = 1;
            pageIndex = start;
            modelMap.put(1, list);
            if (list.size() == pageSize) {
                sendNoticeMessage("getDataAdequate");// 获取网络数据将网络数据放在第一页
            } else if (list.size() == 0) {
                sendNoticeMessage("getDataEmpty");
            } else {
                sendNoticeMessage("getDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getDataFail");

        } finally {
            sendNoticeMessage("getDataComplete");
        }

    }

    /**
     * Three outcomes: null sends getWithLookHouseFail, a non-empty list is stored and sends
     * getWithLookHouseSuccess, and an empty list sends getWithLookHouseEmpty with nothing stored.
     */
    @AsyncMethod(withDialog = true)
    public void getWithLookHouseList() {
        try {
            List<WithLookHouseEntity> list = api.getWithLookHouseList();
            if (list == null) {
                sendNoticeMessage("getWithLookHouseFail");
            } else if (!list.isEmpty()) {
                // The key is the String "3", not the int keys 1 and 2 used by the paged lists.
                modelMap.put("3", list);
                sendNoticeMessage("getWithLookHouseSuccess");
            }else {
                sendNoticeMessage("getWithLookHouseEmpty");
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Fetches IM account details and records them both in IMSettingsManager and in the model.
     */
    @AsyncMethod
    public void getActivateIMAccount(Context mContext) {
        try {
            JSONObject activateAccount = api.getActivateAccount();
            // getString throws JSONException when a key is absent; both reads happen before any
            // setting is written, so a missing key leaves the settings unchanged.
            String jid = activateAccount.getString("jid");
            String password = activateAccount.getString("password");
            // The same converted jid is written to IMSettingsManager and to the model, while the
            // password is stored as received in both places.
            IMSettingsManager.getSettingsManager(mContext).setUsername(StringUtils.getJIDWithoutHost(jid));
            IMSettingsManager.getSettingsManager(mContext).setPassword(password);
            modelMap.put(new ModelMap.GString("jid"), StringUtils.getJIDWithoutHost(jid));
            modelMap.put(new ModelMap.GString("password"), password);
            sendNoticeMessage("getActivateAccountCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Publishes an empty list under key 1 without calling the api; with pageSize 20 the size test
     * always lands on getDataEmpty, followed by getDataComplete.
     */
    @AsyncMethod
    public void getEmptyList() {
        try {
            pageIndex = 1;
            List list = new ArrayList<>();
            modelMap.put(1, list);
            if (list.size() == pageSize) {
                sendNoticeMessage("getDataAdequate");// 获取网络数据将网络数据放在第一页
            } else if (list.size() == 0) {
                sendNoticeMessage("getDataEmpty");
            } else {
                sendNoticeMessage("getDataInadequate");// 若请求的数据量不够一页数据条数可放在此处的回调中
            }
        } catch (Exception e) {
            pageIndex--;
            handleException(e);
            sendNoticeMessage("getDataFail");
        } finally {
            sendNoticeMessage("getDataComplete");
        }
    }

    /**
     * The list is stored under key 1 even when empty, but getAgentJudgeList is sent only when it
     * has rows.
     */
    @AsyncMethod
    public void getAgentJudgeList(String id) {
        try {
            List<AgentJudgeListEntity> entity = api.getAgentJudgeList(id);
            modelMap.put(1, entity);
            if (entity.size() > 0) {
                sendNoticeMessage("getAgentJudgeList");
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Stores the agent detail under key 1 and sends getAgentInfoCallBack; a failure goes only to
     * handleException, with no notice.
     */
    @AsyncMethod(withDialog = true)
    public void getAgentInfo(String specialist_id) {
        try {
            AgentDetailEntity entity = api.getAgentInfo(specialist_id);
            modelMap.put(1, entity);
            sendNoticeMessage("getAgentInfoCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }
}
