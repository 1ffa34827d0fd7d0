package com.zenreria.zdzq.entity;

/**
 * Posted on EventBus after a course is saved or deleted, so the timetable reloads.
 */
public class SaveEvent {
}
