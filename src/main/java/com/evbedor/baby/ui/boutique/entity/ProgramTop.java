/*
 * Gson response holder with a menu list and a flat KindEntity list, bound to the menu_list and
 * kind_list keys.
 */
package com.evbedor.baby.ui.boutique.entity;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.entity.ProgramMenu;

import java.util.List;

public class ProgramTop {

    @SerializedName("menu_list")
    public List<ProgramMenu> menu_list;
    @SerializedName("kind_list")
    public List<KindEntity> kind_list;
}
