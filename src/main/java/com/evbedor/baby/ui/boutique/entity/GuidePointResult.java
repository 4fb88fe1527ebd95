/*
 * Holds two maximum point values, one for kouyu and one for syn.
 */
package com.evbedor.baby.ui.boutique.entity;

public class GuidePointResult{
        public int max_kouyu_point;
        public int max_syn_point;
}
