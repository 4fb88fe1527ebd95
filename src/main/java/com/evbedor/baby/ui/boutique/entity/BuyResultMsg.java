/*
 * Empty class with no fields or methods, so an instance carries nothing beyond its type.
 */
package com.evbedor.baby.ui.boutique.entity;

public class BuyResultMsg {
}
