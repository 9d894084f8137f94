package com.ralvadex.interaction.dao;

public final class R {}
