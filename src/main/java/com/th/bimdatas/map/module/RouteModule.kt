package com.th.bimdatas.map.module

/**
 * Layer ids must stay unique within a map style.
 */
const val KM_PILE_LAYER_ID = "km_pile_layer_id"
const val SM_PILE_LAYER_ID = "sm_pile_layer_id"

const val NAMEPLATE_ID = "NAMEPLATE_ID"
const val AREADATA_NUM_NAMEPLATE_ID = "AREADATA_NUM_NAMEPLATE_ID"
const val BRIDGE_NAMEPLATE_ID = "BRIDGE_NAMEPLATE_ID" //桥 名牌
const val TUNNEL_NAMEPLATE_ID = "TUNNEL_NAMEPLATE_ID" //隧道 名牌
const val CULVERT_NAMEPLATE_ID = "CULVERT_NAMEPLATE_ID" //涵洞 名牌
/**
 * Used as an id, so renaming breaks lookups.
 */
const val ROUTE_DATA_PILE = "ROUTE_DATA_PILE";

const val LAYER_ID = "ROUTE_LAYER_ID"
