/*
 * Empty bean with no fields or methods in the AI-check event package.
 */
package com.teldatro.model.aicheck.event;

public class AiEventBean {
}
