package com.altevan.yoga.yogaforbeginners.retrofit;

/**
 * Gson model for one entry of a diet product list (SOService.getShoppingList).
 */
public class ShoppingListObject {
}
