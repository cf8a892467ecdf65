/*
 * Uploads sale-house images in the background and submits sale-house forms that reference the
 * uploaded URLs, along with album loading, a login, and verification-code calls.
 * uploadSaleImageReal aborts any running upload, makes a fresh one-count latch and runs
 * uploadImages, which records each image's remote URL in imageUrls and counts the latch down when
 * it ends. checkSaleHouseFromValuationHouse and updateSaleHouse wait on that latch only when
 * allImagesUploaded finds a local image with no URL, then read URLs from imageUrls. cancelUpload
 * sets the cancelled flag and aborts the request found under "http" in uploadRequests, the map
 * passed to api.uploadSaleImage.
 */
package com.dalmevio.chow.ui.control;

import com.alibaba.fastjson.JSON;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.entity.AccountEntity;
import com.dalmevio.chow.entity.AccountInfoEntity;
import com.dalmevio.chow.entity.AccountVerifyCode;
import com.dalmevio.chow.entity.AlbumHelper;
import com.dalmevio.chow.entity.CategoryImageEntity;
import com.dalmevio.chow.entity.FormReplenishEntity;
import com.dalmevio.chow.entity.HouseEvaluateDetailR;
import com.dalmevio.chow.entity.HouseSaleAddDetail;
import com.dalmevio.chow.entity.HouseSaleEntity;
import com.dalmevio.chow.entity.ImageBucket;
import com.dalmevio.chow.entity.ImageInfoEntity;
import com.dalmevio.chow.im.db.ChowDBManager;
import com.dalmevio.chow.proxy.AsyncMethod;
import com.dalmevio.chow.proxy.MessageProxy;
import com.dalmevio.chow.shareprefrence.AccountSharePreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONObject;

public class UploadControl extends BaseControl {
    /**
     * Entries persist across upload rounds, so an image already present is skipped by later
     * uploads.
     */
    private HashMap<ImageInfoEntity, String> imageUrls = new HashMap<ImageInfoEntity, String>();
    /**
     * Replaced on each uploadSaleImageReal call; a running uploadImages compares its own latch
     * with this one to notice it has been superseded.
     */
    private CountDownLatch uploadLatch;
    /**
     * Passed to api.uploadSaleImage on every upload and cleared after a full pass.
     */
    private ConcurrentHashMap<String, HttpRequestBase> uploadRequests = new ConcurrentHashMap<String, HttpRequestBase>();
    /**
     * Set by cancelUpload and reset at the start of uploadImages; while true it also keeps upload
     * errors away from handleException.
     */
    private boolean cancelled = false;

    public UploadControl(MessageProxy messageProxy) {
        super(messageProxy);
    }

    /**
     * 保存用户信息
     *
     * @param entity 要保存的信息实体
     */
    private void saveAccountInfo(AccountEntity entity) {
        // Mirrors LoginControl.saveAccountInfo: it returns early on missing data, otherwise clears
        // the token and then writes the account and profile fields.
        if (null == entity || null == entity.getAccount_info()) {
            return;
        }

        UrlManager.cleanUpToken();
        AccountInfoEntity info = entity.getAccount_info();
        saveTokenAndAccount(info.getAccount());
        getSharePreference(AccountSharePreference.class).user_name(info.getUser_name());
        getSharePreference(AccountSharePreference.class).user_gender(info.getUser_gender());
        getSharePreference(AccountSharePreference.class).user_avatar(info.getUser_avatar());
    }

    /**
     * A null list counts as fully uploaded, and images with a null or empty path are ignored; for
     * [A with a local path mapped to a URL, B with an empty path] the result is true, but an
     * unmapped A gives false.
     */
    private boolean allImagesUploaded(ArrayList<ImageInfoEntity> images) {
        if (null != images) {
            for (ImageInfoEntity entity : images) {
                if (null != entity && null != entity.getImagePath() && !"".equals(entity.getImagePath())) {
                    String path = imageUrls.get(entity);
                    if (null == path || "".equals(path)) {
                        return false;
                    }
                }
            }
        } else {
            return true;
        }
        return true;
    }

    @AsyncMethod
    protected void uploadImages(ArrayList<ImageInfoEntity> images, CountDownLatch latch) {
        // Reset at the start so a cancel from the previous round does not stop this one.
        cancelled = false;
        try {
            for (ImageInfoEntity image : images) {
                // Stops when cancelUpload has run or when a newer call has replaced uploadLatch,
                // leaving the rest of the list to that newer round.
                if (cancelled || latch != uploadLatch) {
                    break;
                }
                // Images already in imageUrls are not uploaded again, and images with a null path
                // are skipped.
                if (!imageUrls.containsKey(image) && null != image.getImagePath()) {
                    String path = null;
                    // A path starting with "http" is treated as already remote and stored
                    // unchanged.
                    if (!image.getImagePath().startsWith("http")) {
                        try {
                            path = api.uploadSaleImage(image, uploadRequests);
                        } catch (Exception e) {
                            if (cancelled || latch != uploadLatch) {
                                break;
                            }
                            // one retry; a failed image is left out of the map
                            try {
                                path = api.uploadSaleImage(image, uploadRequests);
                            } catch (Exception e1) {
                                if(!cancelled){
                                    handleException(e1);
                                }
                                // continue skips imageUrls.put, so a twice-failed image stays
                                // unmapped and allImagesUploaded keeps reporting false for it.
                                continue;
                            } finally {
                            }
                        }
                    } else {
                        path = image.getImagePath();
                    }
                    imageUrls.put(image, path);
                }
            }
            uploadRequests.clear();
        } catch (Exception e) {
            if(!cancelled){
                handleException(e);
            }
        } finally {
            // Counting down in finally releases any waiting form submitter even after a failure,
            // break or cancel.
            latch.countDown();
        }

    }

    /**
     * 添加卖房信息
     *
     * @param add 接口的入参
     */
    @AsyncMethod(withDialog = true)
    public void addSaleHouse(HouseSaleAddDetail add) {
        try {
            JSONObject result = api.addSaleHouse(add);
            String id = result.optString("id");
            int already_added = result.optInt("already_added");
            // When already_added is 1, the parsed detail is stored under key 3; otherwise the new
            // id is recorded through ChowDBManager.addNewHouse.
            if (already_added == 1) {
                HouseSaleEntity saveEntity = JSON
                        .parseObject(result.optString("detail"), HouseSaleEntity.class);
                modelMap.put(3, saveEntity);
            } else {
                ChowDBManager.addNewHouse(id);
            }

            modelMap.put(1, id);
            modelMap.put(2, already_added);
            sendNoticeMessage("addSaleHouseFinish");
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * 取消正在进行的上传请求
     */
    public void cancelUpload() {
        cancelled = true;
        // Only the request stored under the key "http" is aborted; other entries in the map are
        // left alone.
        HttpRequestBase request = uploadRequests.get("http");
        if (null != request) {
            request.abort();
        }
    }

    /**
     * 委托卖房/直接卖房
     *
     * @param evaluateForm 委托卖房的资料
     * @param add          图片资料
     * @param canEntrust   true:直接卖房 false:查询是否已委托
     */
    @AsyncMethod(withDialog = true)
    public void checkSaleHouseFromValuationHouse(HouseEvaluateDetailR evaluateForm, ArrayList<ImageInfoEntity> add,
            boolean canEntrust) {
        // A null image list is treated as empty, so the form is sent with no photos.
        if (add == null) {
            add = new ArrayList<ImageInfoEntity>();
        }
        try {
            if (!allImagesUploaded(add)) {
                // uploadLatch is null until uploadSaleImageReal has run; the empty catch lets the
                // method go on with whatever URLs imageUrls already holds.
                uploadLatch.await();
            }
        } catch (Exception e) {
        }
        try {
            ArrayList<String> path = new ArrayList<String>();
            // URLs are collected in the order of the list, and images with no stored URL are left
            // out.
            for (ImageInfoEntity editHouseImageEntity : add) {
                String str = null;
                str = imageUrls.get(editHouseImageEntity);
                if (null != str && !"".equals(str)) {
                    path.add(str);
                }
            }
            evaluateForm.setPhotos(path);
            FormReplenishEntity entity = evaluateForm.getFormReplenishEntity();
            JSONObject result = api.checkSaleHouseFromValuationHouse(entity);
            int isAdded = result.optInt("already_added");
            // The detail, when present, is stored under "entity" before branching; the new-sale
            // branch below overwrites it.
            if (result.has("detail")) {
                HouseSaleEntity houseSaleEntity = JSON
                        .parseObject(result.optString("detail"), HouseSaleEntity.class);
                modelMap.put("entity", houseSaleEntity);
            }
            // With canEntrust true, an existing entry gives saleHouseHasAuth, otherwise the house
            // is created and its "house" field parsed; with false, only existence is reported
            // through one of two notices.
            if (canEntrust) {
                if (isAdded == 1) {
                    sendNoticeMessage("saleHouseHasAuth");
                } else {
                    HouseSaleEntity houseSaleEntity = JSON
                            .parseObject(api.addSaleHouseFromValuationHouse(entity).optString("house"),
                                    HouseSaleEntity.class);
                    modelMap.put("entity", houseSaleEntity);
                    sendNoticeMessage("saleHouseAddFinish");
                }
            } else {
                if (isAdded == 1) {
                    sendNoticeMessage("entrustSaleHouseExist");
                } else {
                    sendNoticeMessage("entrustSaleHouseNotExist");
                }
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod
    public void getInitData(ArrayList<ImageInfoEntity> tempList, String flag) {
        if(tempList == null){
            tempList = new ArrayList<ImageInfoEntity>();
        }
        AlbumHelper helper = AlbumHelper.getHelper();
        // Buckets are looked up by flag; a null map or a missing bucket both store a null
        // datalist.
        HashMap<String, ImageBucket> pp = helper.getImagesBucketList(true, tempList);
        if (pp == null) {
            modelMap.put("datalist", null);
        } else {
            ImageBucket imageBucket = pp.get(flag);
            if (null != imageBucket) {
                ArrayList<ImageInfoEntity> data = (ArrayList<ImageInfoEntity>) imageBucket.imageList;
                modelMap.put("datalist", data);
            } else {
                modelMap.put("datalist", null);
            }
        }
        // The category list is stored and the callback posted whatever happened with the bucket
        // lookup.
        ArrayList<CategoryImageEntity> msyb = helper.getImageCategory(flag);
        modelMap.put("category", msyb);
        sendNoticeMessage("getInitDataCallBack");
    }

    @AsyncMethod(withDialog = true)
    public void newLogin(String account, String password) {
        try {
            // Unlike LoginControl.newLogin, this stores no IM credentials and posts no errorBack
            // on failure.
            AccountEntity entity = api.newLogin(account, password);
            if (null != entity) {
                saveAccountInfo(entity);
                sendNoticeMessage("newLoginSuccessCallBack");
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    public void saveTokenAndAccount(String account) {
        // Writes only the account; the token is handled by the caller, as in saveAccountInfo.
        getSharePreference(AccountSharePreference.class).account(account);
    }


    /**
     * 获取图片验证码信息
     */
    @AsyncMethod(withDialog = false)
    public void sendImageVerify() {
        try {
            // The URL is stored under the integer key 1, matching LoginControl.sendImageVerify.
            String imageUrl = api.sendImageVerify();
            modelMap.put(1, imageUrl);
            sendNoticeMessage("sendImageVerifyCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * 获取验证码
     */
    @AsyncMethod
    public void sendVerifyCode(String account, String email) {
        try {
            // On failure only handleException runs here; no fail notice is posted.
            AccountVerifyCode result = api.sendVerifyCode(account, email);
            modelMap.put(1, result);
            sendNoticeMessage("getVerifyCodeCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * 编辑房源信息
     */
    @AsyncMethod(withDialog = true)
    public void updateSaleHouse(HouseSaleAddDetail addDetail, ArrayList<ImageInfoEntity> tempImages) {
        try {
            if (!allImagesUploaded(tempImages)) {
                uploadLatch.await();
            }
        } catch (Exception e) {
        }
        try {
            ArrayList<String> succUrl = new ArrayList<String>();
            // URLs are gathered only when both the list and imageUrls are non-empty, in list
            // order.
            if (null != tempImages && tempImages.size() > 0 && imageUrls.size() > 0) {
                for (ImageInfoEntity editHouseImageEntity : tempImages) {
                    String str = null;
                    str = imageUrls.get(editHouseImageEntity);
                    if (null != str && !"".equals(str)) {
                        succUrl.add(str);
                    }
                }
            }
            api.updateSaleHouse(addDetail);
            // The house is marked through updateHouseEntityJump with its uid and true, and only
            // after the server accepted the update.
            ChowDBManager.updateHouseEntityJump(addDetail.getUid(), true);
            sendNoticeMessage("updateSaleHouseFinish");
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * 上传图片
     *
     * @param selectedDataList 已选择的图片资料
     */
    public void uploadSaleImageReal(ArrayList<ImageInfoEntity> selectedDataList) {
        // The abort comes first, then the new latch makes the old loop see latch != uploadLatch
        // and stop before the new round starts.
        cancelUpload();
        uploadLatch = new CountDownLatch(1);
        uploadImages(selectedDataList, uploadLatch);
    }
}
