package com.evbedor.lib.entity;

import java.util.List;

/**
 * A start point x, y plus a list of further points given as mX, mY.
 */
public class PathEntity {
    public static class MoveEntity{
        public float mX, mY;
    }
    public float x, y;
    public List<MoveEntity> moveEntities;
}
