/*
 * Runs the app's search and listing requests. Each public method calls the api, stores the result
 * in modelMap under a string or numeric key, and posts a named notice so the screen can read that
 * key. Filter settings and district lists come from shared-preference caches when present.
 * Otherwise they come from a network fetch that also refills those caches. Paged lists share one
 * pageIndex: a first-page method resets it and advances it, the matching "More" method fetches the
 * next page and advances it again, and a failure rolls back one step. Page results are classed as
 * full, partial or empty against pageSize so the list footer can change state, and an optional
 * latch lets one caller wait for a first page to finish.
 */
package com.dalmevio.chow.ui.control;

import android.util.Log;

import com.dalmevio.chow.entity.APPConfigEntity;
import com.dalmevio.chow.entity.City;
import com.dalmevio.chow.entity.Community;
import com.dalmevio.chow.entity.DealHouseListEntity;
import com.dalmevio.chow.entity.DemandHouseDetailListEntity;
import com.dalmevio.chow.entity.District;
import com.dalmevio.chow.entity.ErpHouseListEntity;
import com.dalmevio.chow.entity.HouseBuyAgentEntity;
import com.dalmevio.chow.entity.NewHouseEntity;
import com.dalmevio.chow.entity.NewMapOverlayEntity;
import com.dalmevio.chow.entity.RentHouseListEntity;
import com.dalmevio.chow.entity.RentRecommendHouseEntity;
import com.dalmevio.chow.entity.SaleHouseListEntity;
import com.dalmevio.chow.entity.VisitDemandHouseEntity;
import com.dalmevio.chow.entity.filter.FilterAgentConditionEntity;
import com.dalmevio.chow.entity.filter.FilterConditionEntity;
import com.dalmevio.chow.entity.filter.FilterConfigEntity;
import com.dalmevio.chow.entity.filter.SelectionEntity;
import com.dalmevio.chow.exception.NonException;
import com.dalmevio.chow.proxy.AsyncMethod;
import com.dalmevio.chow.proxy.MessageProxy;
import com.dalmevio.chow.shareprefrence.DistrictsListSharePreference;
import com.dalmevio.chow.shareprefrence.FilterConfigSharePreference;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Paging state is kept per instance and belongs to whichever list was loaded last, so one instance
 * should drive one paged list at a time. The api, modelMap, notices and preference access all come
 * from BaseControl.
 */
public class FilterControl extends BaseControl {
	public FilterControl(MessageProxy messageProxy) {
		super(messageProxy);
	}

	/**
	 * Next page number to request. First-page methods set it to 1 and leave it at 2 after their
	 * request. Each "More" call requests the current value and increments it, and every catch
	 * block decrements it so a failed page is asked for again. For example, a first page leaves 2,
	 * a More fetches page 2 and leaves 3, and a failed More puts it back to 2.
	 */
	private int pageIndex = 1;

	/**
	 * Sent with every paged request, and also the threshold for the notices. Exactly 20 items
	 * means more may follow, 1 to 19 means the list is complete, and 0 means empty.
	 */
	private int pageSize = 20;

	/**
	 * Set only by getSearchConfigAndCommunityHouseData. When it is non-null, several first-page
	 * loaders count it down in their finally block so the waiting call can return; when null,
	 * those countdowns are skipped.
	 */
	private CountDownLatch loadLatch;

	/**
	 * Splits the config for caching. The district list goes to its own preference store and is
	 * then cleared on the entity, so the filter-config store holds the entity without districts.
	 * Because the entity itself is modified, any caller holding it sees districts as null
	 * afterwards. A null entity is ignored.
	 */
	private void saveFilterConfig(FilterConfigEntity filterConfigEntity) {
		if (filterConfigEntity != null) {
			ArrayList<District> districts = filterConfigEntity.getDistricts();
			if (districts != null) {
				getSharePreference(DistrictsListSharePreference.class)
						.containerValueAsync(districts);
			}
			filterConfigEntity.setDistricts(null);
			getSharePreference(FilterConfigSharePreference.class)
					.containerValueAsync(filterConfigEntity);
		}
	}

	/**
	 * Network fetch of the filter config for a city. The districts are read into modelMap before
	 * saveFilterConfig runs, because saving nulls them on the same entity. The entity under
	 * "filterConfigEntity" therefore has no districts by the time the notice is sent. A null city
	 * or a null response throws, goes to handleException, and posts no notice.
	 */
	@AsyncMethod(withDialog = true)
	public void getSearchConfig(City city) {
		try {
			FilterConfigEntity filterConfigEntity = api.getSearchConfig(city
					.getId());

			modelMap.put("filterConfigEntity", filterConfigEntity);
			modelMap.put("districts", filterConfigEntity.getDistricts());
			saveFilterConfig(filterConfigEntity);
			sendNoticeMessage("getFilterConfigNetCallBack");

		} catch (Exception e) {
			handleException(e);
		}

	}

	/**
	 * Fetches the config only for its districts. Unlike getSearchConfig, nothing is cached and
	 * "filterConfigEntity" is not updated.
	 */
	@AsyncMethod(withDialog = true)
	public void loadDistrictByNet(City city){
		try {
			FilterConfigEntity filterConfigEntity = api.getSearchConfig(city
					.getId());
			modelMap.put("districts", filterConfigEntity.getDistricts());
			sendNoticeMessage("getDistrictsFromNetCallBack");

		} catch (Exception e) {
			handleException(e);
		}

	}
	
	/**
	 * Differs from loadDistrict only in the dialog flag. A cached district list is reported as
	 * "getDistrictsFromLocalCallBack". With no cache it falls back to getSearchConfig, which also
	 * fills "districts" but posts "getFilterConfigNetCallBack", so a listener must handle both
	 * notices.
	 */
	@AsyncMethod(withDialog = true)
	public void loadDistrictWithDialog(City city) {
		ArrayList<District> districts = getSharePreference(DistrictsListSharePreference.class).containerValueAsync();
		if (districts == null) {
			getSearchConfig(city);
		}else{
			modelMap.put("districts",districts);
			sendNoticeMessage("getDistrictsFromLocalCallBack");
		}
	}
	/**
	 * Cache-first district load without a dialog. A cached empty list is not null, so it is still
	 * reported as local data rather than fetched again.
	 */
	@AsyncMethod
	public void loadDistrict(City city) {
		ArrayList<District> districts = getSharePreference(DistrictsListSharePreference.class).containerValueAsync();
		if (districts == null) {
			getSearchConfig(city);
		}else{
			modelMap.put("districts",districts);
			sendNoticeMessage("getDistrictsFromLocalCallBack");
		}
	}
	
	/**
	 * Unpaged agent list filtered by an agent condition; pageIndex is untouched. The list goes to
	 * key 1 even when null or empty, and a null list is reported as empty rather than as a
	 * failure.
	 */
	@AsyncMethod(methodType = AsyncMethod.ArgType.atom, withDialog = false)
	public void getHouseBuyAgentList(FilterAgentConditionEntity filterAgentConditionEntity) {
		try {
			List<HouseBuyAgentEntity> houseBuyAgentEntities= api.getBuyHouseAgentList(filterAgentConditionEntity);
			modelMap.put(1, houseBuyAgentEntities);
			if (houseBuyAgentEntities != null && houseBuyAgentEntities.size() != 0) {
				sendNoticeMessage("getHouseBuyAgentListCallBack");
			}else {
				sendNoticeMessage("getHouseBuyAgentListEmptyCallBack");// 获取置业顾问成功，但获取为空
			}
		} catch (Exception e) {
			handleException(e);
		}
	}
	
	/**
	 * Cache-first filter config. A cached entity is reused only when it exists and its conditions
	 * carry a property_limit value. Otherwise getSearchConfig reloads it from the network and
	 * rewrites the cache. The cached entity was stored without districts, so this path never fills
	 * "districts".
	 */
	@AsyncMethod(methodType = AsyncMethod.ArgType.atom, withDialog = false)
	public void getFilterConfig(City city) {
		
		FilterConfigEntity filterConfigEntity = getSharePreference(FilterConfigSharePreference.class).containerValueAsync();
		
		if(filterConfigEntity == null || filterConfigEntity.getConditions().getProperty_limit() == null) {
			getSearchConfig(city);
		}else{
			modelMap.put("filterConfigEntity", filterConfigEntity);
			sendNoticeMessage("getFilterConfigLocalCallBack");
		}
	}

	/**
	 * Reports the contact or viewing to the server. The notice carries no data, and modelMap is
	 * untouched.
	 */
	@AsyncMethod
	public void recentContactOrWatch(String eid) {
		try {
			api.recentContactOrWatch(eid);
			sendNoticeMessage("recentContactOrWatchFinish");
			
		} catch (Exception e) {
			handleException(e);
		}
	}
	
	/**
	 * Both anonymous-call methods post the same "anonymousCallFinish" notice, so the receiver
	 * cannot tell which one finished.
	 */
	@AsyncMethod
	public void anonymousCallId(String buildingId) {
		try {
			api.anonymousCallId(buildingId);
			sendNoticeMessage("anonymousCallFinish");
		} catch (Exception e) {
			handleException(e);
		}
	}

	/**
	 * Same flow as anonymousCallId, keyed by user id instead of building id.
	 */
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
	 * First page of the sale-house search. With 20 results it posts "getDataAdequate" and leaves
	 * pageIndex at 2, and with 7 results it posts "getDataInadequate". A null list throws on
	 * size() and is reported as "getDataFail" with pageIndex back at 1. Whatever the outcome, the
	 * finally block posts "getDataComplete" and "getDataCompleteAndScrollTop" and releases any
	 * waiting latch.
	 */
	@AsyncMethod(methodType = AsyncMethod.ArgType.atom, withDialog = false)
	public void searchErpHouseList(FilterConditionEntity filterConditionEntity) {
		try {
			// Resetting first makes the post-increment below request page 1 and leave 2 for the
			// next "More" call.
			pageIndex = 1;
			List<SaleHouseListEntity> saleHouseListEntities = api.searchSaleHouseList(filterConditionEntity, pageIndex++, pageSize);
			// 将所有的数据放入modelMap 这里不区分是最新 换一换 还是滚动底部后获取更多
			modelMap.put(1, saleHouseListEntities);
			if (saleHouseListEntities.size() == pageSize) {
				sendNoticeMessage("getDataAdequate");// 数组返回大小如果等于定义的pagesize,就给出下拉显示“上拉更新”字样
			} else if (saleHouseListEntities.size() == 0) {
				sendNoticeMessage("getDataEmpty");// 特殊情况通知无数据
			} else {
				sendNoticeMessage("getDataInadequate");// 数组返回有数据但是不足pagesize 下拉显示“已经全部加载完毕”字样
			}
		} catch (Exception e) {
			// The post-increment has already run once the request is made, so undoing it makes a
			// retry ask for the same page.
			pageIndex--;
			handleException(e);
			sendNoticeMessage("getDataFail");
		} finally {
			sendNoticeMessage("getDataComplete");
			sendNoticeMessage("getDataCompleteAndScrollTop");
			if (loadLatch != null)
				loadLatch.countDown();
		}
	}
	
	/** 预约看房列表 */
	@AsyncMethod(methodType = AsyncMethod.ArgType.atom, withDialog = false)
	public void getReservationSeeHouseList() {
		try {
			// Paged like searchErpHouseList but with no filter, and its finally block does not
			// post "getDataCompleteAndScrollTop".
			pageIndex = 1;
			List<SaleHouseListEntity> saleHouseListEntities = api.getReservationSeeHouseList(pageIndex++, pageSize);
			// 将所有的数据放入modelMap 这里不区分是最新 换一换 还是滚动底部后获取更多
			modelMap.put(1, saleHouseListEntities);
			if (saleHouseListEntities.size() == pageSize) {
				sendNoticeMessage("getDataAdequate");// 数组返回大小如果等于定义的pagesize,就给出下拉显示“上拉更新”字样
			} else if (saleHouseListEntities.size() == 0) {
				sendNoticeMessage("getDataEmpty");// 特殊情况通知无数据
			} else {
				sendNoticeMessage("getDataInadequate");// 数组返回有数据但是不足pagesize 下拉显示“已经全部加载完毕”字样
			}
		} catch (Exception e) {
			pageIndex--;
			handleException(e);
			sendNoticeMessage("getDataFail");
		} finally {
			sendNoticeMessage("getDataComplete");
			if (loadLatch != null)
				loadLatch.countDown();
		}
	}
	/**
	 * First page of houses for a community filter, stored under key 1 as ErpHouseListEntity items.
	 * getSearchConfigAndCommunityHouseData waits on this loader through the latch countdown in
	 * finally.
	 */
	@AsyncMethod(methodType = AsyncMethod.ArgType.atom, withDialog = false)
	public void getCommunityHouseList(FilterConditionEntity filterConditionEntity) {
		try {
			pageIndex = 1;
			List<ErpHouseListEntity> erpHouseListEntities = api
					.getCommunityHouseList(filterConditionEntity, pageIndex++,
							pageSize);
			modelMap.put(1, erpHouseListEntities);
			if (erpHouseListEntities.size() == pageSize) {
				sendNoticeMessage("getDataAdequate");
			} else if (erpHouseListEntities.size() == 0) {
				sendNoticeMessage("getDataEmpty");
			} else {
				sendNoticeMessage("getDataInadequate");
			}
		} catch (Exception e) {
			pageIndex--;
			handleException(e);
			sendNoticeMessage("getDataFail");
		} finally {
			sendNoticeMessage("getDataComplete");
			sendNoticeMessage("getDataCompleteAndScrollTop");
			if (loadLatch != null)
				loadLatch.countDown();
		}
	}
	
	/**
	 * Unpaged map query. Key 1 is overwritten even with a null or empty result, but a notice is
	 * posted only when there is at least one house, so an empty result produces no callback.
	 */
	@AsyncMethod(withDialog = false)
	public void getCommunityMapHouseList(String city, String community_id, String type) {
		try {
			List<ErpHouseListEntity> erpHouseListEntities = api.getCommunityMapHouseList(city, community_id, type);
			modelMap.put(1, erpHouseListEntities);
			if(erpHouseListEntities != null && erpHouseListEntities.size() > 0)
				sendNoticeMessage("getCommunityMapHouseSuccess");
		} catch (Exception e) {
			handleException(e);
		}
	}

	/**
	 * Next page of the sale search, using whatever pageIndex the last first-page or More call
	 * left, whichever list that was. Results go to key 2 so the caller can add them after key 1's
	 * page. Only "getDataComplete" is posted in finally, and no latch is involved.
	 */
	@AsyncMethod(methodType = AsyncMethod.ArgType.atom)
	public void searchErpHouseListMore(FilterConditionEntity filterConditionEntity) {
		try {
			List<SaleHouseListEntity> saleHouseListEntities = api
					.searchSaleHouseList(filterConditionEntity, pageIndex++,
							pageSize);
			modelMap.put(2, saleHouseListEntities);
			// Empty is tested first; with pageSize fixed at 20, the order of the tests does not
			// change the outcome.
			if (saleHouseListEntities.size() == 0) {
				sendNoticeMessage("getMoreDataEmpty");
			} else if (saleHouseListEntities.size() == pageSize) {
				sendNoticeMessage("getMoreDataAdequate");
			} else {
				sendNoticeMessage("getMoreDataInadequate");
			}
		} catch (Exception e) {
			pageIndex--;
			handleException(e);
			sendNoticeMessage("getMoreDataFail");
		} finally {
			sendNoticeMessage("getDataComplete");
		}
	}
	
	/** 预约看房列表滚动加载更多 */
	@AsyncMethod(methodType = AsyncMethod.ArgType.atom)
	public void getReservationSeeHouseListMore() {
		try {
			// Next page of the reservation list, taken from the shared pageIndex.
			List<SaleHouseListEntity> saleHouseListEntities = api.getReservationSeeHouseList(pageIndex++,pageSize);
			modelMap.put(2, saleHouseListEntities);
			if (saleHouseListEntities.size() == 0) {
				sendNoticeMessage("getMoreDataEmpty");
			} else if (saleHouseListEntities.size() == pageSize) {
				sendNoticeMessage("getMoreDataAdequate");
			} else {
				sendNoticeMessage("getMoreDataInadequate");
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
	 * Call getCommunityHouseList first so this starts at page 2 of the same community filter.
	 */
	@AsyncMethod(methodType = AsyncMethod.ArgType.atom)
	public void getCommunityHouseListMore(
			FilterConditionEntity filterConditionEntity) {
		try {
			List<ErpHouseListEntity> erpHouseListEntities = api
					.getCommunityHouseList(filterConditionEntity, pageIndex++,
							pageSize);
			modelMap.put(2, erpHouseListEntities);
			if (erpHouseListEntities.size() == 0) {
				sendNoticeMessage("getMoreDataEmpty");
			} else if (erpHouseListEntities.size() == pageSize) {
				sendNoticeMessage("getMoreDataAdequate");
			} else {
				sendNoticeMessage("getMoreDataInadequate");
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
	 * Next page for searchHouseRentList; the items go to key 2.
	 */
	@AsyncMethod(methodType = AsyncMethod.ArgType.atom)
	public void searchHouseRentListMore(FilterConditionEntity filterConditionEntity) {
		try {
			List<RentHouseListEntity> rentHouseListEntities = api
					.searchHouseRentList(filterConditionEntity, pageIndex++,
							pageSize);
			modelMap.put(2, rentHouseListEntities);
			if (rentHouseListEntities.size() == 0) {
				sendNoticeMessage("getMoreDataEmpty");
			} else if (rentHouseListEntities.size() == pageSize) {
				sendNoticeMessage("getMoreDataAdequate");
			} else {
				sendNoticeMessage("getMoreDataInadequate");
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
	 * Paged agent list, unlike getHouseBuyAgentList, which takes an agent condition and returns
	 * everything at once. A null list throws on size() and is reported as "getDataFail".
	 */
	@AsyncMethod(methodType = AsyncMethod.ArgType.atom,withDialog = false)
	public void getBuyHouseAgentList(FilterConditionEntity filterConditionEntity) {
		try {
			pageIndex = 1;
			List<HouseBuyAgentEntity> houseBuyAgentEntities = api
					.getBuyHouseAgentList(filterConditionEntity, pageIndex++,
							pageSize);
			modelMap.put(1, houseBuyAgentEntities);
			if (houseBuyAgentEntities.size() == pageSize) {
				sendNoticeMessage("getDataAdequate");
			} else if (houseBuyAgentEntities.size() == 0) {
				sendNoticeMessage("getDataEmpty");
			} else {
				sendNoticeMessage("getDataInadequate");
			}
		} catch (Exception e) {
			pageIndex--;
			handleException(e);
			sendNoticeMessage("getDataFail");
		} finally {
			sendNoticeMessage("getDataComplete");
			if (loadLatch != null)
				loadLatch.countDown();
		}
	}

	/**
	 * Next page of getBuyHouseAgentList, stored under key 2.
	 */
	@AsyncMethod(methodType = AsyncMethod.ArgType.atom)
	public void getBuyHouseAgentListMore(FilterConditionEntity filterConditionEntity) {
		try {
			List<HouseBuyAgentEntity> houseBuyAgentEntities = api
					.getBuyHouseAgentList(filterConditionEntity, pageIndex++,
							pageSize);
			modelMap.put(2, houseBuyAgentEntities);
			if (houseBuyAgentEntities.size() == 0) {
				sendNoticeMessage("getMoreDataEmpty");
			} else if (houseBuyAgentEntities.size() == pageSize) {
				sendNoticeMessage("getMoreDataAdequate");
			} else {
				sendNoticeMessage("getMoreDataInadequate");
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
	 * Runs getCommunityHouseList and blocks until its finally block has counted the latch down,
	 * whether the load succeeded or failed. The latch is then cleared so later loads skip the
	 * countdown.
	 */
	@AsyncMethod(methodType = AsyncMethod.ArgType.atom, withDialog = false)
	public void getSearchConfigAndCommunityHouseData(FilterConditionEntity filterConditionEntity) {
		// Must be set before the load starts. Otherwise the loader's countdown would find null and
		// the await below would wait on a latch that nothing releases.
		loadLatch = new CountDownLatch(1);

		getCommunityHouseList(filterConditionEntity);

		try {
			loadLatch.await();
		} catch (Exception e) {
		}
		loadLatch = null;
	}

	/**
	 * First page of houses for one evaluated demand. Failures are also written to the Android log
	 * before the usual handling, using the message text, or "null" when the exception has none.
	 */
	@AsyncMethod(methodType = AsyncMethod.ArgType.atom,  withDialog = false)
	public void getVisitDemandHouseList(String evaluateDemandId) {

		try {
			pageIndex = 1;
			List<VisitDemandHouseEntity> visitDemandHouseEntities = api
					.getVisitDemandHouseList(evaluateDemandId, pageIndex++,
							pageSize);
			modelMap.put(1,
					visitDemandHouseEntities);
			if (visitDemandHouseEntities.size() == pageSize) {
				sendNoticeMessage("getDataAdequate");
			} else if (visitDemandHouseEntities.size() == 0) {
				sendNoticeMessage("getDataEmpty");
			} else {
				sendNoticeMessage("getDataInadequate");
			}
		} catch (Exception e) {
			pageIndex--;
			Log.e("------> ", String.valueOf(e.getMessage()));
			handleException(e);
			sendNoticeMessage("getDataFail");
		} finally {
			sendNoticeMessage("getDataComplete");
			sendNoticeMessage("getDataCompleteAndScrollTop");
			if (loadLatch != null)
				loadLatch.countDown();
		}
	}

	/**
	 * First-page list of every demand's matched houses (empty id), sorted by the filter.
	 */
	@AsyncMethod(methodType = AsyncMethod.ArgType.atom, withDialog = false)
	public void getConformDemandHouseList(FilterConditionEntity filter) {
		try {
			// formatParams() is evaluated after pageIndex++. A null filter therefore still fails
			// after the increment, and the catch rollback restores pageIndex to 1.
			pageIndex = 1;
			List<SaleHouseListEntity> saleHouseListEntities = api
					.getConformDemandHouseList("", pageIndex++, pageSize, filter.formatParams());
			modelMap.put(1, saleHouseListEntities);
			if (saleHouseListEntities.size() == pageSize) {
				sendNoticeMessage("getDataAdequate");
			} else if (saleHouseListEntities.size() == 0) {
				sendNoticeMessage("getDataEmpty");
			} else {
				sendNoticeMessage("getDataInadequate");
			}
		} catch (Exception e) {
			pageIndex--;
			handleException(e);
			sendNoticeMessage("getDataFail");
		} finally {
			sendNoticeMessage("getDataComplete");
			if (loadLatch != null)
				loadLatch.countDown();
		}
	}

	/**
	 * Follow-up pages for getConformDemandHouseList, with the same id and filter.
	 */
	@AsyncMethod(methodType = AsyncMethod.ArgType.atom)
	public void getConformDemandHouseListMore(FilterConditionEntity filter) {
		try {
			// Continues from the shared pageIndex, passing the same empty id; results go to key 2.
			List<SaleHouseListEntity> saleHouseListEntities = api
					.getConformDemandHouseList("", pageIndex++, pageSize, filter.formatParams());
			modelMap.put(2, saleHouseListEntities);
			if (saleHouseListEntities.size() == 0) {
				sendNoticeMessage("getMoreDataEmpty");
			} else if (saleHouseListEntities.size() == pageSize) {
				sendNoticeMessage("getMoreDataAdequate");
			} else {
				sendNoticeMessage("getMoreDataInadequate");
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
	 * Community suggestions for a keyword in a city. A null list throws on isEmpty(), goes to
	 * handleException and posts no notice. Otherwise the empty and non-empty cases post different
	 * notices.
	 */
	@AsyncMethod
	public void getAutoCompleteCommunity(String keyWord, String cityId) {
		try {
			
			List<Community> listCommunity = api.getAutoCompleteCommunityWithOutToken(keyWord, cityId);
			modelMap.put("listCommunity", listCommunity);
			sendNoticeMessage(listCommunity.isEmpty() ? "getAutoCompleteCommunityEmpty"
					: "getAutoCompleteCommunityFinish");
		} catch (Exception e) {
			handleException(e);
		}
	}

	/**
	 * type must be an Integer; anything else throws on the cast. Only 5, 6 and 7 load data. Any
	 * other value leaves listSize at 0, so it reports "getDataEmpty" and key "recommend" keeps its
	 * old contents (key 1 is getAPPConfig's).
	 */
	@AsyncMethod
	public void getRecommedData(Object type) {
		try {
			// pageIndex is reset even for type 6. That type's agent request is not paged, so
			// pageIndex stays at 1 instead of moving to 2.
			pageIndex = 1;
			
			List<SaleHouseListEntity> saleHouseListEntities;
			List<HouseBuyAgentEntity> rentRecommendPersonEntities;
			List<NewHouseEntity> rentRecommendNewHouseEntities;
			int listSize = 0;
			int recommendType = (Integer)type;
			
			switch (recommendType) {
			case 7:
				FilterConditionEntity filterEntity = new FilterConditionEntity();
				// Types 7 and 5 both ask for recommended items through a selection with key
				// is_recommend and value 1. Type 6 sets the same flag on an agent condition.
				filterEntity.addFilterCondition(new SelectionEntity("","is_recommend","1"));
				saleHouseListEntities = api.searchSaleHouseList(filterEntity,  pageIndex++,pageSize);
				listSize = saleHouseListEntities.size();
				modelMap.put("recommend", saleHouseListEntities);
				break;
			case 6:
				FilterAgentConditionEntity filterAgentConditionEntity = new FilterAgentConditionEntity();
				filterAgentConditionEntity.setIs_recommend("1");
				
				rentRecommendPersonEntities = api.getBuyHouseAgentList(filterAgentConditionEntity);
				listSize = rentRecommendPersonEntities.size();
				modelMap.put("recommend", rentRecommendPersonEntities);
				break;
			case 5:
				FilterConditionEntity filterEntityNew = new FilterConditionEntity();
				filterEntityNew.addFilterCondition(new SelectionEntity("","is_recommend","1"));
				rentRecommendNewHouseEntities = api.getNewHouseList(filterEntityNew, pageIndex++, pageSize);
				listSize = rentRecommendNewHouseEntities.size();
				modelMap.put("recommend", rentRecommendNewHouseEntities);
				break;
			}
			// The type is published so the receiver can tell which entity list sits under key "recommend".
			modelMap.put("type", type);
			// An unpaged type 6 list longer than 20, say 35 agents, is neither 20 nor 0. It falls
			// through to "getDataInadequate", the same as a short list.
			if (listSize == pageSize) {
				sendNoticeMessage("getDataAdequate");
			} else if (listSize == 0) {
				sendNoticeMessage("getDataEmpty");
			} else {
				sendNoticeMessage("getDataInadequate");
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
	 * Next recommended page for a given type. Unlike the first page, results go to key 2 rather
	 * than "recommend", and "type" is published again. Type 6 requests the full agent list again
	 * and does not advance pageIndex.
	 */
	@AsyncMethod
	public void getRecommedDataMore(Object type) {
		try {
			List<SaleHouseListEntity> saleHouseListEntities;
			List<HouseBuyAgentEntity> rentRecommendPersonEntities;
			List<NewHouseEntity> rentRecommendNewHouseEntities;

			int listSize = 0;
			int recommendType = (Integer)type;

			switch (recommendType) {
			case 7:
				FilterConditionEntity filterEntity = new FilterConditionEntity();
				filterEntity.addFilterCondition(new SelectionEntity("","is_recommend","1"));
				saleHouseListEntities = api.searchSaleHouseList(filterEntity, pageIndex++, pageSize);
				listSize = saleHouseListEntities.size();
				modelMap.put(2,saleHouseListEntities);
				break;
			case 6:
				FilterAgentConditionEntity filterAgentConditionEntity = new FilterAgentConditionEntity();
				filterAgentConditionEntity.setIs_recommend("1");
				
				rentRecommendPersonEntities = api.getBuyHouseAgentList(filterAgentConditionEntity);
				listSize = rentRecommendPersonEntities.size();
				modelMap.put(2,rentRecommendPersonEntities);
				break;
			case 5:
				FilterConditionEntity filterEntityNew = new FilterConditionEntity();
				filterEntityNew.addFilterCondition(new SelectionEntity("","is_recommend","1"));
				rentRecommendNewHouseEntities = api.getNewHouseList(filterEntityNew, pageIndex++, pageSize);
				listSize = rentRecommendNewHouseEntities.size();
				modelMap.put(2, rentRecommendNewHouseEntities);
				break;
			}
			modelMap.put("type", type);
			if (listSize == 0) {
				sendNoticeMessage("getMoreDataEmpty");
			} else if (listSize == pageSize) {
				sendNoticeMessage("getMoreDataAdequate");
			} else {
				sendNoticeMessage("getMoreDataInadequate");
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
	 * Unpaged rent-house keyword search stored under "rentHouseList". A null list fails on
	 * isEmpty() and posts no notice.
	 */
	@AsyncMethod(methodType = AsyncMethod.ArgType.atom, withDialog = false)
	public void getRentHouseSearchList(String keyWord, String cityId) {
		try {
			List<RentRecommendHouseEntity> listRentHouse = api.getRentHouseSearchList(keyWord, cityId);
			modelMap.put("rentHouseList", listRentHouse);
			sendNoticeMessage(listRentHouse.isEmpty() ? "getRentHouseSearchListEmpty"
					: "getRentHouseSearchListFinish");
		} catch (Exception e) {
			handleException(e);
		}
	}

	/**
	 * Unpaged new-house keyword search stored under "newHouseList", handled the same way as the
	 * rent search.
	 */
	@AsyncMethod(methodType = AsyncMethod.ArgType.atom, withDialog = false)
	public void getNewHouseSearchList(String keyWord, String cityId) {
		try {
			List<NewHouseEntity> listRentHouse = api.getNewHouseSearchList(keyWord, cityId);
			modelMap.put("newHouseList", listRentHouse);
			sendNoticeMessage(listRentHouse.isEmpty() ? "getNewHouseSearchListEmpty"
					: "getNewHouseSearchListFinish");
		} catch (Exception e) {
			handleException(e);
		}
	}

	/**
	 * Map overlay for the visible rectangle at a zoom level. Keys 1, 2 and 4 carry the overlay and
	 * the two display flags, and they are set only together with the notice. An empty or null
	 * result leaves them unchanged and posts nothing.
	 */
	@AsyncMethod
	public void getMapHouse(String leftTopLat, String leftTopLng,
			String rightBottomLat, String rightBottomLng,
			String zoomLevel, String requestType, boolean isShowActivity,
			boolean isShowMap) {
		try {
			NewMapOverlayEntity newMapOverlayEntity = null;
			newMapOverlayEntity = api.getMapHouse(leftTopLat, leftTopLng,
					rightBottomLat, rightBottomLng, zoomLevel, requestType);
			if (newMapOverlayEntity != null && !newMapOverlayEntity.getData().isEmpty()) {
				modelMap.put(1, newMapOverlayEntity);
				modelMap.put(2, isShowActivity);
				modelMap.put(4, isShowMap);
				sendNoticeMessage("getMapHouseCallBack");
			}
		} catch (Exception e) {
			handleException(e);
		}
	}
	
	/**
	 * Same result handling and notice as getMapHouse. It takes a keyword, a city, and apartment
	 * and area ranges in place of the zoom level.
	 */
	@AsyncMethod
	public void getFilterMapHouse(String leftTopLat, String leftTopLng,
			String rightBottomLat, String rightBottomLng,
			String searchKeyWord, String requestType, String cityId,String apartmentBeginValue,String apartmentEndValue,String areaBeginValue,String areaEndValue,
			boolean isShowActivity, boolean isShowMap) {
		try {
			NewMapOverlayEntity newMapOverlayEntity = null;
			newMapOverlayEntity = api.getFilterMapHouse(leftTopLat, leftTopLng,	rightBottomLat, rightBottomLng, searchKeyWord, requestType, cityId, apartmentBeginValue ,apartmentEndValue,areaBeginValue,areaEndValue);
			if (newMapOverlayEntity != null && !newMapOverlayEntity.getData().isEmpty()) {
				modelMap.put(1, newMapOverlayEntity);
				modelMap.put(2, isShowActivity);
				modelMap.put(4, isShowMap);
				sendNoticeMessage("getMapHouseCallBack");
			}
		} catch (Exception e) {
			handleException(e);
		}
	}

	/**
	 * App configuration, stored under "appConfig". The notice is posted whenever the call does not
	 * throw, even if the api returns null.
	 */
	@AsyncMethod
	public void getAPPConfig() {
		try {
			APPConfigEntity appConfigEntity = api.getAppConfig();
			modelMap.put("appConfig", appConfigEntity);
			sendNoticeMessage("getAPPConfigCallBack");
		} catch (Exception e) {
			handleException(e);
		}
	}

	/**
	 * First page of new houses. A NonException from the api is taken as no data: it posts
	 * "getDataEmpty" instead of going through handleException and "getDataFail". pageIndex is
	 * still rolled back to 1 in that case.
	 */
	@AsyncMethod(methodType = AsyncMethod.ArgType.atom, withDialog = false)
	public void getNewHouseList(FilterConditionEntity filter) {
		try {
			pageIndex = 1;
			List<NewHouseEntity> newHouseEntities = api.getNewHouseList(filter,
					pageIndex++, pageSize);
			modelMap.put(1, newHouseEntities);
			if (newHouseEntities.size() == pageSize) {
				sendNoticeMessage("getDataAdequate");
			} else if (newHouseEntities.size() == 0) {
				sendNoticeMessage("getDataEmpty");
			} else {
				sendNoticeMessage("getDataInadequate");
			}
		} catch (Exception e) {
			pageIndex--;
			if (e instanceof NonException) {
				sendNoticeMessage("getDataEmpty");
			} else {
				handleException(e);
				sendNoticeMessage("getDataFail");
			}
		} finally {
			sendNoticeMessage("getDataComplete");
			sendNoticeMessage("getDataCompleteAndScrollTop");
			if (loadLatch != null)
				loadLatch.countDown();
		}
	}

	/**
	 * Next page of new houses. Unlike the first page, a NonException here is reported as
	 * "getMoreDataFail".
	 */
	@AsyncMethod(methodType = AsyncMethod.ArgType.atom)
	public void getNewHouseListMore(FilterConditionEntity filter) {
		try {
			List<NewHouseEntity> newHouseEntities = api.getNewHouseList(filter,
					pageIndex++, pageSize);
			modelMap.put(2, newHouseEntities);
			if (newHouseEntities.size() == 0) {
				sendNoticeMessage("getMoreDataEmpty");
			} else if (newHouseEntities.size() == pageSize) {
				sendNoticeMessage("getMoreDataAdequate");
			} else {
				sendNoticeMessage("getMoreDataInadequate");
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
	 * Loads one demand's detail, storing only the first entry of the returned data at key 1. The
	 * success notice is posted even when the result is null or has no data, and in that case key 1
	 * keeps whatever it held before.
	 */
	@AsyncMethod(withDialog = true)
	public void getBuyHouseDemand(String evaluateDemandId) {
		try {
			DemandHouseDetailListEntity demandHouseDetailEntity = api
					.getHouseDemand(evaluateDemandId);
			if (demandHouseDetailEntity != null
					&& !demandHouseDetailEntity.getData().isEmpty()) {
				modelMap.put(1, demandHouseDetailEntity
						.getData().get(0));
			}
			sendNoticeMessage("getEntitySuccessCallBack");
		} catch (Exception e) {
			handleException(e);
		}
	}

	/**
	 * Community search. A null or empty result posts "getCommunityListEmpty" and stores nothing.
	 * Otherwise the list is sorted by SingleControl.quickSortCommunityList over the inclusive
	 * range from 0 to size minus one, so 5 items give 0 to 4, and it is then stored at key 1.
	 */
	@AsyncMethod
	public void getCommunityList(String cityId, String queryString) {
		try {
			List<Community> communityList = api.getCommunityList(cityId,
					queryString);
			if (communityList == null || communityList.size() == 0) {
				sendNoticeMessage("getCommunityListEmpty");
			} else {
				SingleControl.quickSortCommunityList(communityList, 0,
						communityList.size() - 1);
				modelMap.put(1, communityList);
				sendNoticeMessage("getCommunityListListCallBack");
			}
		} catch (Exception e) {
			handleException(e);
		}

	}

	/**
	 * First page of deal records with no house id; an empty string is passed in its place.
	 */
	@AsyncMethod(methodType = AsyncMethod.ArgType.atom, withDialog = false)
	public void searchDealHouseList(FilterConditionEntity filter) {
		try {
			pageIndex = 1;
			List<DealHouseListEntity> dealHouseListEntities = api
					.searchDealHouseList(filter, pageIndex++, pageSize,"");
			modelMap.put(1, dealHouseListEntities);
			if (dealHouseListEntities.size() == pageSize) {
				sendNoticeMessage("getDataAdequate");
			} else if (dealHouseListEntities.size() == 0) {
				sendNoticeMessage("getDataEmpty");
			} else {
				sendNoticeMessage("getDataInadequate");
			}
		} catch (Exception e) {
			pageIndex--;
			handleException(e);
			sendNoticeMessage("getDataFail");
		} finally {
			sendNoticeMessage("getDataComplete");
			sendNoticeMessage("getDataCompleteAndScrollTop");
			if (loadLatch != null)
				loadLatch.countDown();
		}
	}
	
	/**
	 * Same first-page load restricted by a house id. Pair it with the two-argument
	 * searchDealHouseListMore so later pages use the same id.
	 */
	@AsyncMethod(methodType = AsyncMethod.ArgType.atom, withDialog = false)
	public void searchDealHouseList(FilterConditionEntity filter, String houseId) {
		try {
			pageIndex = 1;
			List<DealHouseListEntity> dealHouseListEntities = api
					.searchDealHouseList(filter, pageIndex++, pageSize, houseId);
			modelMap.put(1, dealHouseListEntities);
			if (dealHouseListEntities.size() == pageSize) {
				sendNoticeMessage("getDataAdequate");
			} else if (dealHouseListEntities.size() == 0) {
				sendNoticeMessage("getDataEmpty");
			} else {
				sendNoticeMessage("getDataInadequate");
			}
		} catch (Exception e) {
			pageIndex--;
			handleException(e);
			sendNoticeMessage("getDataFail");
		} finally {
			sendNoticeMessage("getDataComplete");
			sendNoticeMessage("getDataCompleteAndScrollTop");
			if (loadLatch != null)
				loadLatch.countDown();
		}
	}

	/**
	 * Next page for the filter-only deal search, again passing an empty house id.
	 */
	@AsyncMethod(methodType = AsyncMethod.ArgType.atom)
	public void searchDealHouseListMore(FilterConditionEntity filter) {
		try {
			List<DealHouseListEntity> dealHouseListEntities = api
					.searchDealHouseList(filter, pageIndex++, pageSize, "");
			modelMap.put(2, dealHouseListEntities);
			if (dealHouseListEntities.size() == 0) {
				sendNoticeMessage("getMoreDataEmpty");
			} else if (dealHouseListEntities.size() == pageSize) {
				sendNoticeMessage("getMoreDataAdequate");
			} else {
				sendNoticeMessage("getMoreDataInadequate");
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
	 * Next page for the house-id deal search; results go to key 2.
	 */
	@AsyncMethod(methodType = AsyncMethod.ArgType.atom)
	public void searchDealHouseListMore(FilterConditionEntity filter, String houseId) {
		try {
			List<DealHouseListEntity> dealHouseListEntities = api
					.searchDealHouseList(filter, pageIndex++, pageSize, houseId);
			modelMap.put(2, dealHouseListEntities);
			if (dealHouseListEntities.size() == 0) {
				sendNoticeMessage("getMoreDataEmpty");
			} else if (dealHouseListEntities.size() == pageSize) {
				sendNoticeMessage("getMoreDataAdequate");
			} else {
				sendNoticeMessage("getMoreDataInadequate");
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
	 * First page of the rent search. It ends with the same three finally steps as the other list
	 * loaders that post scroll-to-top.
	 */
	@AsyncMethod(methodType = AsyncMethod.ArgType.atom, withDialog = false)
	public void searchHouseRentList(FilterConditionEntity filter) {
		try {
			pageIndex = 1;
			List<RentHouseListEntity> list = api.searchHouseRentList(filter,
					pageIndex++, pageSize);
			modelMap.put(1, list);
			if (list.size() == pageSize) {
				sendNoticeMessage("getDataAdequate");
			} else if (list.size() == 0) {
				sendNoticeMessage("getDataEmpty");
			} else {
				sendNoticeMessage("getDataInadequate");
			}
		} catch (Exception e) {
			pageIndex--;
			handleException(e);
			sendNoticeMessage("getDataFail");
		} finally {
			sendNoticeMessage("getDataComplete");
			sendNoticeMessage("getDataCompleteAndScrollTop");
			if (loadLatch != null)
				loadLatch.countDown();
		}
	}
	
}
