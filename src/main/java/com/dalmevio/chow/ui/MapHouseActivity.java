package com.dalmevio.chow.ui;

/**
 * 地图找房。地图、筛选栏和房源列表都在 NewMapHouseActivity 中，这里沿用它；
 * BaseFilterFragment 以本类判断宿主是否为地图找房（取地图版列表布局）。
 */
public class MapHouseActivity extends NewMapHouseActivity {
}
