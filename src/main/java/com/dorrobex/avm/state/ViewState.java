package com.dorrobex.avm.state;

/** The page's view state; the page only creates it. */
public class ViewState {
}
