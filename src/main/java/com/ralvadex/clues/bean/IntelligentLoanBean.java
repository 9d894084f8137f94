package com.ralvadex.clues.bean;

/**
 * The body of a clues API answer that no screen reads; only its HttpResult wrapper is used.
 */
public class IntelligentLoanBean {
}
