/*
 * Declares an empty response type with no fields or methods.
 */
package com.torderio.xiaofu.model;

public class TopicResponse {
}
