/*
 * Splits a trimmed expression string into operand and symbol tokens. The constructor runs
 * buildBoundaries once, which stores start/end index pairs and asks the ExpressionEvaluator
 * singleton which character runs are symbols. nextToken then returns one substring per pair, while
 * hasNext reports whether any pairs remain. Quoted text is never split, and the stretches between
 * symbols become operand tokens.
 */
package com.webengage.sdk.android.actions.rules.expression;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class Tokenizer implements Iterator {

    private String input = null;
    private List<Integer > boundaries;
    private int tokenIndex = 0;
    private int tokenStart;
    private int scanIndex;
    private char currentChar = '\0';
    private String currentToken = "";
    private int inputLength = 0;

    public Tokenizer( final String input ) {
        this.input = input.trim();
        this.inputLength = this.input.length();
        this.boundaries = new ArrayList<>();
        buildBoundaries();
    }

    private void buildBoundaries() {
        StringBuilder stringBuilder = new StringBuilder();

        this.tokenStart = 0;
        boolean openedQuotes = false;
        // escapedQuotesCount is -1 normally and 1 right after a backslash inside quotes, so the
        // next character, even a quote, is taken literally.
        int escapedQuotesCount = -1, tokenEnd, tokenLength;

        while ( this.tokenStart < this.input.length() ) {
            stringBuilder.setLength( 0 );
            this.scanIndex = this.tokenStart;
            tokenEnd = -1;
            tokenLength = 0;
            while ( this.scanIndex < this.input.length() ) {

                this.currentChar = this.input.charAt( this.scanIndex );
                stringBuilder.append( this.currentChar );

                // A closing quote ends this scan, and tokenStart then moves past it, so quoted
                // text ends up inside the next gap token instead of being searched for symbols.
                if ( currentChar == '"' && escapedQuotesCount == -1 && openedQuotes ) {
                    openedQuotes = false;
                    this.tokenStart = this.scanIndex;
                    break;
                }

                if ( ( currentChar != '\\' && escapedQuotesCount == 1 ) ) {
                    escapedQuotesCount = -1;
                } else if ( stringBuilder.toString().equals( "\"" ) && escapedQuotesCount == -1 && !openedQuotes ) {
                    openedQuotes = true;
                } else if ( currentChar == '\\' && openedQuotes ) {
                    escapedQuotesCount *= -1;
                } else if (!openedQuotes && ExpressionEvaluator.getInstance().isSymbol( stringBuilder.toString() ) ) {
                    tokenLength = stringBuilder.length();
                    tokenEnd = this.scanIndex;
                }
                this.scanIndex++;
            }

            if ( tokenEnd != -1 )
            {
                // Add delimiter boundaries
                // Add extra begin index
                if ( this.boundaries.size() == 0 ) {
                    // When the first symbol starts at 0, this adds an empty 0,0 pair, so the first
                    // token is an empty string.
                    this.boundaries.add( 0 );
                    this.boundaries.add( tokenEnd - tokenLength + 1 );
                }
                // Add bounary for some extra interval between boundaries
                if ( this.boundaries.size() > 0 && this.boundaries.get(this.boundaries.size() - 1) != tokenEnd - tokenLength + 1 ) {
                    this.boundaries.add( this.boundaries.get(this.boundaries.size() - 1) );
                    this.boundaries.add( tokenEnd - tokenLength + 1 );
                }
                // Add boundary for the end index of delimiter
                this.boundaries.add( tokenEnd - tokenLength + 1 );
                this.boundaries.add( tokenEnd + 1 );

                this.tokenStart = tokenEnd;
            }


            this.tokenStart++;
        }
        // Add extra end index
        // Add extra begin index
        if ( this.boundaries.size() == 0 ) {
            this.boundaries.add( 0 );
            this.boundaries.add( this.inputLength );
        }
        // Add boundary for some extra interval between boundaries
        if ( this.boundaries.size() > 0 && this.boundaries.get(this.boundaries.size() - 1) != this.inputLength ) {
            this.boundaries.add( this.boundaries.get(this.boundaries.size() - 1) );
            this.boundaries.add( this.inputLength );
        }
    }

    public String nextToken() {
        this.currentToken = this.input.substring( this.boundaries.get( this.tokenIndex++ ), this.boundaries.get( this.tokenIndex++ ) );
        return this.currentToken;
    }

    @Override
    public boolean hasNext() {
        return this.tokenIndex < this.boundaries.size();
    }

    @Override
    public Object next() {
        return nextToken();
    }

    @Override
    public void remove() {
        // Do nothing.
    }
}
