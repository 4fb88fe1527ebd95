/*
 * Declares an empty class with no fields or methods; instances carry only their type.
 */
package com.evbedor.baby.entity.event;

public class SelectBookUpdate {
}
