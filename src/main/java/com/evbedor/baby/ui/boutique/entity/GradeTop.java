/*
 * Response holder for a menu list and kinds grouped by phase. Each TopKindEntity names one phase
 * and lists its KindEntity rows, whereas ProgramTop keeps its kind list flat.
 */
package com.evbedor.baby.ui.boutique.entity;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.entity.ProgramMenu;

import java.util.List;

public class GradeTop {

    @SerializedName("menu_list")
    public List<ProgramMenu> menu_list;
    @SerializedName("kind_list")
    public List<TopKindEntity> kind_list;


    public static class TopKindEntity{
        public String phase_name;
        public List<KindEntity> phase_kind_list;
    }
}
