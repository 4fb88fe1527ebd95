package com.evbedor.baby.oral.utils;

import com.evbedor.baby.entity.SOralResult;
import com.evbedor.baby.partner_training.entity.AITrainingOralResult;

import java.util.ArrayList;

/**
 * Fallback bodies for OralCallback methods, each taking the callback as owner. getOralPath gives
 * null, so OralManager keeps its current path, and the rest do nothing.
 */
public final class OralCallback$_CC {
                public static String $default$getOralPath(OralCallback owner){
        return null;
    }
                public static void $default$onError(OralCallback owner,String msg){
    }
                public static void $default$onError(OralCallback owner,String msg,int errorId){
    }
                public static void $default$onResult(OralCallback owner,ArrayList entities,OralScore score,double duration){
    }
                public static void $default$onResult(OralCallback owner,SOralResult sOralResult,ArrayList entities,OralScore score,double duration){
    }
                public static void $default$onResult(OralCallback owner,AITrainingOralResult sOralResult){
    }
            }
